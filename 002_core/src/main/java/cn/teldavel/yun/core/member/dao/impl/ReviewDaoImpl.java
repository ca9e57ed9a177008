/*
 * Reads and soft-deletes store reviews through the inherited base DAO, joining members for nick
 * names and portraits and merchants for names and logos. Paged methods hand the base class a
 * listing query and a count query; most counts wrap the listing in a subselect so that both share
 * the same filters. findReviewPage keeps a separate count, which must be edited in step with its
 * listing. Deleted reviews stay in the table, and only some queries exclude them.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.member.dao.ReviewDao;
import cn.teldavel.yun.core.member.entity.Review;
import cn.teldavel.yun.core.member.vo.ReviewMemberVO;
import cn.teldavel.yun.core.member.vo.ReviewVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("reviewDaoImpl")
public class ReviewDaoImpl extends BaseDaoImpl<Review, Long> implements
		ReviewDao {

	/**
	 * Returns all of a member's reviews, including deleted and unaudited ones.
	 */
	@Override
	public Page<Review> findReviewPage(int pageSize, int pageNumber,
			Long memberId) {
		String sql = "SELECT * from yun_review WHERE member_id = :memberId";
		String sqlCount = "select count(1) from yun_review where member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		return super.queryForPage(sql, sqlCount, pageSize, pageNumber,
				paramMap, Review.class);
	}

	@Override
	public Page<ReviewMemberVO> findUnReviewPage(int pageSize, int pageNumber,
			Long memberId) {
		
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		StringBuilder sql = new StringBuilder(100);
		// The columns are aliased for mapping into ReviewMemberVO.
		sql.append("SELECT a.trade_time createDate,c.full_name,c.logo,a.id tradeOrderId,a.merchant_id\n");
		sql.append("FROM yun_trade_order a ");
		sql.append("LEFT JOIN yun_merchant c on a.merchant_id = c.id\n");
		// Keeps the member's trade orders that have trade_state '1' and that no review by this
		// member points at; one :memberId entry feeds both of its uses.
		sql.append("WHERE NOT EXISTS\n");
		sql.append("\t    (SELECT b.trade_order_id\n");
		sql.append("      FROM yun_review b\n");
		sql.append("\t    WHERE b.member_id = a.member_id\n");
		sql.append("        and a.id = b.trade_order_id\n");
		sql.append("\t      AND b.member_id = :memberId)\n");
		sql.append("and a.member_id = :memberId\n");
		sql.append("and a.trade_state = '1'\n");
		// Sorted by create_time, although trade_time is the date that is returned.
		sql.append("order by a.create_time desc");
		
		String sqlCount = "select count(1) from (" + sql.toString() + ") t___";
		return super.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap, ReviewMemberVO.class);
	}

	@Override
	public int deleteReview(Long id) {

		// Soft delete: the row stays, and readers that filter on is_delete skip it;
		// findReviewPage, findReviewList and findMerchantReviewPage do not filter on it.
		String sql = "UPDATE yun_review SET is_delete = 1,modify_date = :now  WHERE id = :id";
		Map<String, Object> param = new HashMap<>();
		param.put("now", new Date());
		param.put("id", id);
		return super.update(sql, param);
	}

	@Override
	public Page<ReviewVO> findMerchantReviewPage(int pageSize, int pageNumber,
			Long merchantId) {
		
		// IFNULL falls back to the member's mobile when nick_name is null; there is no audit or
		// delete filter, so deleted reviews are listed too.
		String sql="SELECT r.*,m.portrait_path,IFNULL(m.nick_name,m.mobile) nickName from yun_review r ";
		sql+=" LEFT JOIN yun_member m on r.member_id = m.id ";
		sql+=" WHERE r.merchant_id = :merchantId ";
		sql+=" order by r.create_date desc";
		String sqlCount="select count(1) from ("+sql+") t___";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("merchantId", merchantId);
		return super.queryForPage(sql,sqlCount,pageSize,pageNumber, paramMap, ReviewVO.class);
	}

	@Override
	public Page<ReviewMemberVO> findReviewMemberPage(int pageSize,
			int pageNumber, Long memberId) {
		
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		
		StringBuilder sql = new StringBuilder(100);
		sql.append("SELECT\n");
		// score is divided by 5, so a stored 4 comes back as 0.8; only the member's audited,
		// undeleted reviews are listed.
		sql.append("    a.id,a.score/5 score,a.content,a.create_date,\n");
		sql.append("    b.portrait_path,IFNULL(b.nick_name,b.mobile) nickName,\n");
		sql.append("    c.logo,c.full_name,c.address\n");
		sql.append("FROM \n");
		sql.append("yun_review a \n");
		sql.append("LEFT JOIN yun_member b on a.member_id = b.id\n");
		sql.append("LEFT JOIN yun_merchant c on a.merchant_id = c.id\n");
		sql.append("where a.is_audit = true\n");
		sql.append("and a.is_delete = false\n");
		sql.append("and a.member_id = :memberId\n");
		sql.append("order by a.create_date desc");
		
		String sqlCount = "select count(1) from (" + sql.toString() + ") t___";
		return super.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap, ReviewMemberVO.class);
	}

	@Override
	public List<Review> findReviewList(Long memberId) {
		String sql = "SELECT * from yun_review WHERE member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		return super.query(sql, paramMap);
	}

	@Override
	public Date getLastReviewDate(Long merchantId) {
		// An aggregate without GROUP BY yields one row even when nothing matches, with a null
		// create_date, so the result is null both then and if the list is empty.
		String sql = "SELECT MAX(create_date) create_date FROM yun_review WHERE merchant_id = :merchantId AND is_delete = 0";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("merchantId", merchantId);
		List<Review> list = super.query(sql, paramMap);
		return list.size() > 0 ? list.get(0).getCreateDate() : null;
	}

	@Override
	public List<Review> findReviewByMerchant(Long merchantId, Integer count) {
		StringBuffer sql = new StringBuffer("SELECT r.*,m.portrait_path,m.nick_name FROM yun_review r LEFT JOIN yun_member m ON r.member_id = m.id");
		// Takes only audited, undeleted reviews with non-empty text, newest first, capped at count
		// through a bound LIMIT.
		sql.append(" WHERE r.merchant_id = :merchantId AND r.is_audit = 1 AND r.is_delete = 0 AND (r.content <> '' AND r.content IS NOT NULL) ORDER BY r.create_date DESC LIMIT :count");
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("merchantId", merchantId);
		paramMap.put("count", count);
		return super.query(sql.toString(), paramMap);
	}

	@Override
	public Page<ReviewVO> findIsDeleteIsTrue(int pageSize, int pageNumber,
			String orderProperty, String orderDirection,String nickName,Long merchantId) {

		Map<String,Object> paramMap =new HashMap<>();
		StringBuffer sql=new StringBuffer("select r.*,m.portrait_path,IFNULL(m.nick_name,m.mobile) nickName from yun_review r ");
		sql.append("left join yun_member m on m.id = r.member_id ");
		// A review with a null is_delete counts as not deleted, as does one with 0.
		sql.append("where r.merchant_id = :merchantId and (is_delete = 0 or is_delete is null) ");
		if(StringUtil.isNotBlank(nickName)){
			// Matches the nick name as a substring: "li" is bound as "%li%", and any % or _ in the
			// input also act as wildcards.
			sql.append("and m.nick_name like :nickName ");
			paramMap.put("nickName", "%"+nickName+"%");
		}
		// the sort column and direction are concatenated into the SQL, so only plain identifiers are accepted
		if (StringUtil.isNotBlank(orderProperty)&&StringUtil.isNotBlank(orderDirection)
				&&orderProperty.matches("[\\w.]+")&&orderDirection.matches("(?i)asc|desc")) {
			sql.append("order by " + orderProperty + " " + orderDirection + "");
		}else{
			// Without a valid sort pair, the newest reviews come first.
			sql.append("order by r.create_date DESC");
		}
		String sqlCount="select count(1) from ("+sql+") t___";
		// The parameter can be added after the SQL text is built, because the map is read only
		// when the query runs.
		paramMap.put("merchantId", merchantId);
		return super.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber,
				paramMap, ReviewVO.class);
	}
}
