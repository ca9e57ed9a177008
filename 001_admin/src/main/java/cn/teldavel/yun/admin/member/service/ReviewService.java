package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.member.entity.Review;

/**
 * 会员点评
 */
public interface ReviewService extends BaseService<Review, Long>{

	/**
	 * 根据用户id计算点评数量
	 */
	int reviewCount(Long id);

}
