/*
 * Review service in which the base class supplies the generic operations over the DAO handed in by
 * the setter, while reviewCount uses the same DAO held in its own field.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.member.service.ReviewService;
import cn.teldavel.yun.core.member.dao.ReviewDao;
import cn.teldavel.yun.core.member.entity.Review;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("reviewServiceImpl")
public class ReviewServiceImpl extends BaseServiceImpl<Review, Long> implements ReviewService {

	/**
	 * Injected directly for reviewCount; the setter receives the same bean for the base class.
	 */
	@Resource(name="reviewDaoImpl")
	private ReviewDao reviewDao;

	/**
	 * Also hands the DAO to the base class, so the inherited methods use it.
	 */
	@Resource(name="reviewDaoImpl")
	public void setReviewDao(ReviewDao reviewDao) {
		super.setDao(reviewDao);
	}

	@Override
	public int reviewCount(Long memberId) {
		// Loads every review of the member and counts the list.
		return reviewDao.findReviewList(memberId).size();
	}

}
