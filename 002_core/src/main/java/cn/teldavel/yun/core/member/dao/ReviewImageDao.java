package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.member.entity.ReviewImage;

import java.util.List;

/**
 * Dao - 评价图片
 *
 */
public interface ReviewImageDao extends BaseDao<ReviewImage, Long> {

	/**
	 * 批量保存评价图片
	 */
	void batchSaveReviewImage(List<ReviewImage> reviewImage);

	/**
	 * 删除评价的全部图片
	 */
	void deleteByReviewId(Long reviewId);

	/**
	 * 查询评价的图片
	 */
	List<ReviewImage> findByReviewId(Long reviewId);
}
