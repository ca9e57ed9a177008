package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.member.entity.Review;
import cn.teldavel.yun.core.member.vo.ReviewMemberVO;
import cn.teldavel.yun.core.member.vo.ReviewVO;

import java.util.Date;
import java.util.List;

/**
 * Dao - 评价
 *
 */
public interface ReviewDao extends BaseDao<Review, Long> {

	/**
	 * 分页查询会员的评价
	 */
	Page<Review> findReviewPage(int pageSize, int pageNumber, Long memberId);

	/**
	 * 分页查询会员未评价的交易
	 */
	Page<ReviewMemberVO> findUnReviewPage(int pageSize, int pageNumber, Long memberId);

	/**
	 * 删除评价
	 */
	int deleteReview(Long id);

	/**
	 * 分页查询商家的评价
	 */
	Page<ReviewVO> findMerchantReviewPage(int pageSize, int pageNumber, Long merchantId);

	/**
	 * 分页查询会员已审核的评价
	 */
	Page<ReviewMemberVO> findReviewMemberPage(int pageSize, int pageNumber, Long memberId);

	/**
	 * 查询会员的全部评价
	 */
	List<Review> findReviewList(Long memberId);

	/**
	 * 查询商家最近的评价时间
	 */
	Date getLastReviewDate(Long merchantId);

	/**
	 * 查询商家最新的若干条评价
	 */
	List<Review> findReviewByMerchant(Long merchantId, Integer count);

	/**
	 * 分页查询商家未删除的评价
	 */
	Page<ReviewVO> findIsDeleteIsTrue(int pageSize, int pageNumber, String orderProperty, String orderDirection,
			String nickName, Long merchantId);
}
