/*
 * Reads the signed-in admin from the session of the request bound to the current thread, the
 * attribute LoginController sets on sign-in; getCurrentUsername builds on getCurrent.
 */
package cn.teldavel.yun.admin.system.service.impl;

import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.core.admin.entity.Admin;

import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

@Service("adminServiceImpl")
public class AdminServiceImpl implements AdminService {

	/**
	 * The admin kept in the HTTP session of the current request by the sign-in.
	 */
	@Override
	public Admin getCurrent() {
		RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
		// Outside a web request no attributes are bound, so null is returned instead of failing.
		if (requestAttributes == null) {
			return null;
		}
		return (Admin) requestAttributes.getAttribute(CURRENT_ADMIN_ATTRIBUTE_NAME, RequestAttributes.SCOPE_SESSION);
	}

	@Override
	public String getCurrentUsername() {
		Admin admin = getCurrent();
		return admin != null ? admin.getUsername() : null;
	}

}
