/*
 * Guards handlers by checking the session for the admin LoginController stores; it never creates a
 * session, and a missing session or attribute ends the request with a redirect.
 */
package cn.teldavel.yun.admin.web.interceptor;

import cn.teldavel.yun.admin.system.service.AdminService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 登录拦截器: a request without a signed-in admin is sent to the login page.
 */
public class LoginInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		HttpSession session = request.getSession(false);
		if (session != null && session.getAttribute(AdminService.CURRENT_ADMIN_ATTRIBUTE_NAME) != null) {
			return true;
		}
		// The context path prefix keeps the redirect correct when the app is not deployed at the
		// server root.
		response.sendRedirect(request.getContextPath() + "/login.jhtml");
		return false;
	}

}
