/*
 * Member identity-verification service that delegates to the auth DAO and turns Pageable settings
 * into a parameter map for paged lookups.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.member.service.MemberAuthService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.member.dao.MemberAuthDao;
import cn.teldavel.yun.core.member.entity.MemberAuth;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("memberAuthServiceImpl")
public class MemberAuthServiceImpl implements MemberAuthService{

	@Resource(name = "memberAuthDaoImpl")
	private MemberAuthDao memberAuthDao;

	@Override
	public boolean isIdCardAvailable(String idCard) {
		MemberAuth memberAuth = memberAuthDao.idNoExists(idCard);
		// An id card counts as available only when the DAO finds no record with that number.
		return memberAuth == null ? true : false;
	}

	@Override
	public Page<MemberAuth> findPage(Pageable pageable) {
		int pageNo = pageable.getPageNumber();
		int pageSize = pageable.getPageSize();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The search property name itself becomes the map key, so searchProperty "name" with value
		// "x" yields {name=x}; an empty value adds no filter.
		if (!StringUtil.isEmpty(pageable.getSearchValue())) {
			paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
		}
		// Order direction is added only together with a non-empty order property.
		if (!StringUtil.isEmpty(pageable.getOrderProperty())) {
			paramMap.put("orderProperty", pageable.getOrderProperty());
			paramMap.put("orderDirection", pageable.getOrderDirection());
		}
		// The DAO takes page size before page number.
		return memberAuthDao.findPage(pageSize, pageNo, paramMap);
	}

	@Override
	public MemberAuth getAutonymByMemberId(Long id) {
		return memberAuthDao.getAutonymByMemberId(id);
	}

	@Override
	public void updateIsCheck(Integer status,Long id) {
		
		memberAuthDao.updateIsCheck(status,id);
	}

}
