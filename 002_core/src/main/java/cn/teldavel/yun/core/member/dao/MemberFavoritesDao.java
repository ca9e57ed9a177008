package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.member.entity.MemberFavorites;

import java.util.List;

/**
 * Dao - 会员收藏
 *
 */
public interface MemberFavoritesDao extends BaseDao<MemberFavorites, Long> {

	/**
	 * 查询会员收藏的商家
	 *
	 * @param memberId 会员ID
	 * @return 收藏列表
	 */
	List<MemberFavorites> getMemberFavoritesList(Long memberId);
}
