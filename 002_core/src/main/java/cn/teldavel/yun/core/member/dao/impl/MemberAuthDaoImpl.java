/*
 * Reads and updates members' real-name records. The two single-row lookups bind one named value
 * and return the first match or null. findPage builds a filtered, ordered query and also a count
 * query from the same text, then pages through the inherited queryForPage. updateIsCheck changes
 * the status directly in the table and stamps the current time.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.member.dao.MemberAuthDao;
import cn.teldavel.yun.core.member.entity.MemberAuth;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("memberAuthDaoImpl")
public class MemberAuthDaoImpl extends BaseDaoImpl<MemberAuth, Long> implements MemberAuthDao {

	@Override
	public MemberAuth idNoExists(String idNo) {
		String sql = "select * from yun_member_auth where id_no = :idNo";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("idNo", idNo);
		List<MemberAuth> list = super.query(sql, paramMap);
		// First match or null; without an ORDER BY, which of several duplicate id_no rows wins is
		// not fixed.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public MemberAuth getAutonymByMemberId(Long memberId) {
		String sql = "select * from yun_member_auth where member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		List<MemberAuth> list = super.query(sql, paramMap);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public Page<MemberAuth> findPage(int pageSize, int pageNo, Map<String, Object> paramMap) {
		// WHERE 1=1 gives text appended later an existing WHERE clause to attach to.
		StringBuffer sql = new StringBuffer("SELECT a.* FROM yun_member_auth a WHERE 1=1 ");
		// Bound values go into this new map, not into paramMap, so only what SearchSql puts here
		// reaches the query.
		Map<String, Object> params = new HashMap<>();
		SearchSql.appendFilters(sql, params, paramMap, null, null);
		SearchSql.appendOrder(sql, paramMap, "a.create_date DESC");
		// The count wraps the whole ordered query as a derived table, which needs an alias, so its
		// total always matches the filters used for the page.
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNo, params);
	}

	@Override
	public int updateIsCheck(Integer status, Long memberId) {
		// Changes every row for the member, and the returned count is 0 when the member has no
		// record; a MemberAuth object already loaded keeps its old status until it is read again.
		String sql = "update yun_member_auth set status = :status, modify_date = :modifyDate where member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("status", status);
		// Timestamp comes from the application server's clock, not the database's.
		paramMap.put("modifyDate", new Date());
		paramMap.put("memberId", memberId);
		return super.update(sql, paramMap);
	}
}
