/*
 * Pages members joined with their real-name and asset data, resets login passwords, and finds
 * members by mobile number. findMemberPage wraps the two LEFT JOINs in a derived table v, adds an
 * optional LIKE filter and an ordering, and derives the count query from the same SQL.
 * mobileExists and findByMobile share one query, so they give the same result for the same input.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.member.dao.MemberDao;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.vo.MemberVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("memberDaoImpl")
public class MemberDaoImpl extends BaseDaoImpl<Member, Long> implements MemberDao {

	@Override
	public Page<MemberVO> findMemberPage(int pageSize, int pageNumber, Map<String, Object> paramMap) {
		// The joined row is wrapped in a derived table, so search and sort columns are named
		// without a table alias: mobile, nick_name, real_name, id_no, asset_no, create_date.
		StringBuffer sql = new StringBuffer("SELECT v.* FROM (SELECT m.*,a.real_name,a.id_no,s.asset_no FROM yun_member m ");
		sql.append("LEFT JOIN yun_member_auth a ON a.member_id = m.id ");
		// LEFT JOINs keep members that have no auth or asset row, and those columns come back
		// null; a member with two auth rows would appear twice.
		sql.append("LEFT JOIN yun_member_asset s ON s.member_id = m.id) v WHERE 1=1 ");
		Map<String, Object> params = new HashMap<>();
		// MapUtils.getString returns null for a null map or a missing key, so paramMap may be null
		// or empty.
		String searchProperty = MapUtils.getString(paramMap, "searchProperty");
		String searchValue = MapUtils.getString(paramMap, "searchValue");
		// The filter is added only when both values are non-blank; otherwise every member is
		// listed.
		if (StringUtil.isNotBlank(searchProperty) && StringUtil.isNotBlank(searchValue)) {
			sql.append(" and " + SearchSql.columnName(searchProperty) + " like :searchValue ");
			// Trimmed and wrapped for a substring match: a searchValue of " 138 " becomes %138%,
			// which matches 13800001111.
			params.put("searchValue", "%" + searchValue.trim() + "%");
		}
		// Without an order in paramMap, the newest members come first.
		SearchSql.appendOrder(sql, paramMap, "v.create_date DESC");
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		// Rows are mapped onto MemberVO, so the joined columns real_name, id_no and asset_no can
		// be carried.
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, params, MemberVO.class);
	}

	@Override
	public int updateMemberDefualtPwd(Long id, String pwd) {
		// pwd is written exactly as passed; this method does not transform it.
		String sql = "update yun_member set login_password = :pwd, modify_date = :modifyDate where id = :id";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("pwd", pwd);
		paramMap.put("modifyDate", new Date());
		paramMap.put("id", id);
		return super.update(sql, paramMap);
	}

	@Override
	public Member mobileExists(String mobile) {
		// Delegates, so a null result means no member uses the number.
		return findByMobile(mobile);
	}

	@Override
	public Member findByMobile(String mobile) {
		String sql = "select * from yun_member where mobile = :mobile";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mobile", mobile);
		List<Member> list = super.query(sql, paramMap);
		// Returns the first row, or null; duplicates of a mobile number are not reported.
		return list.isEmpty() ? null : list.get(0);
	}
}
