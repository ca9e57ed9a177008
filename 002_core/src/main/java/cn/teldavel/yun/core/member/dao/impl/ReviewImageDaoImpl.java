/*
 * Saves, deletes and reads the images attached to a review, each operation keyed by review_id in
 * yun_review_image.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.member.dao.ReviewImageDao;
import cn.teldavel.yun.core.member.entity.ReviewImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("reviewImageDaoImpl")
public class ReviewImageDaoImpl extends BaseDaoImpl<ReviewImage, Long> implements ReviewImageDao {

	@Override
	public void batchSaveReviewImage(List<ReviewImage> reviewImage) {
		// Each ReviewImage in the list supplies the named parameters from its own properties; no
		// id column is written.
		StringBuilder sqlSB = new StringBuilder("insert into yun_review_image (review_id, large, ");
		sqlSB.append("medium, orders, source, thumbnail) values(:reviewId, :large, ");
		sqlSB.append(":medium, :orders, :source, :thumbnail)");
		super.batch(sqlSB.toString(), reviewImage);
	}

	@Override
	public void deleteByReviewId(Long reviewId) {
		// A hard delete, unlike the soft delete used for reviews.
		String sql = "delete from yun_review_image where review_id = :reviewId";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("reviewId", reviewId);
		super.update(sql, paramMap);
	}

	@Override
	public List<ReviewImage> findByReviewId(Long reviewId) {
		// A null id yields null rather than an empty list, so callers must check for it; images
		// come back in ascending orders.
		if(reviewId == null){
			return null;
		}
		String sql = "select * from yun_review_image where review_id = :reviewId order by orders asc";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("reviewId", reviewId);
		return super.query(sql, paramMap,ReviewImage.class);
	}

}
