package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.member.entity.MemberFavorites;

/**
 * 会员收藏
 */
public interface MemberFavoritesService extends BaseService<MemberFavorites, Long>{

	/**
	 * 根据用户id计算收藏的产品数量
	 */
	int favoriteCount(Long id);

}
