/*
 * Favorites service whose count loads a member's whole favorites list from the DAO and returns its
 * size.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.member.service.MemberFavoritesService;
import cn.teldavel.yun.core.member.dao.MemberFavoritesDao;
import cn.teldavel.yun.core.member.entity.MemberFavorites;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("memberFavoritesServiceImpl")
public class MemberFavoritesServiceImpl extends BaseServiceImpl<MemberFavorites, Long> implements MemberFavoritesService {

	@Resource(name="memberFavoritesDaoImpl")
	private MemberFavoritesDao memberFavoritesDao;

	/**
	 * Passes the same DAO bean to the base class so inherited CRUD methods use it; the field above
	 * serves the count.
	 */
	@Resource(name="memberFavoritesDaoImpl")
	public void setMemberFavoritesDao(MemberFavoritesDao memberFavoritesDao) {
		super.setDao(memberFavoritesDao);
	}

	@Override
	public int favoriteCount(Long memberId) {
		return memberFavoritesDao.getMemberFavoritesList(memberId).size();
	}
	
}
