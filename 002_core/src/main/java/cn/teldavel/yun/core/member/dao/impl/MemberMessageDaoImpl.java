/*
 * Builds SQL for member messages and runs it through the inherited base DAO: an unread count, a
 * receiver's page, a read-flag update, and two pages filtered and sorted from a caller's map.
 * Values are bound as named parameters, and only column names and sort direction are spliced into
 * the text. Each paged method builds its count by wrapping the listing in a subselect, so the
 * listing and the count share one set of filters.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.member.dao.MemberMessageDao;
import cn.teldavel.yun.core.member.entity.MemberMessage;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("memberMessageDaoImpl")
public class MemberMessageDaoImpl extends BaseDaoImpl<MemberMessage, Long> implements MemberMessageDao {
	
	/**
	 * Counts a receiver's messages that are unread, not deleted by the receiver and not drafts;
	 * rows with a null receiver are left out here, unlike in findPage.
	 */
	@Override
	public int getUnReadMemberMessageCount(Long receiverId){
		
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("receiverId", receiverId);
		
		String sql = "SELECT COUNT(1) FROM yun_member_message m WHERE m.receiver = :receiverId AND m.receiver_read = FALSE AND m.receiver_delete = FALSE and m.is_draft = FALSE";
		
		return super.queryForCount(sql, paramMap);
	}
	
	@Override
	public Page<MemberMessage> findPage(int pageSize, int pageNumber, Long receiverId){
		
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("receiverId", receiverId);
		StringBuilder sql = new StringBuilder(100);
		sql.append("select a.*\n");
		sql.append("from yun_member_message a\n");
		// A row with no receiver matches any receiverId, so such rows appear in every receiver's
		// page.
		sql.append("where (a.receiver = :receiverId or a.receiver is null)\n");
		sql.append("and a.receiver_delete = false\n");
		sql.append("and a.sender_delete = FALSE\n");
		// Rows that link to another message through for_message are left out, and a row deleted by
		// either the sender or the receiver is hidden.
		sql.append("and a.for_message IS NULL\n");
		sql.append("and a.is_draft = FALSE\n");
		sql.append("ORDER BY a.create_date desc");
		// The count wraps the whole listing, ORDER BY included, so the filters are written once;
		// t___ is the alias that the derived table needs.
		String sqlCount = "select count(1) from (" + sql.toString() + ") t___";
		return super.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap, MemberMessage.class);
	}
	
	@Override
	public int updateReceiverRead(Long id){
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		paramMap.put("modifyDate", new Date());
		// Stamps modify_date with the current time as the flag is set; the base update's result is
		// returned as is.
		String sql = "update yun_member_message set modify_date = :modifyDate,receiver_read = true where id = :id";
		return super.update(sql, paramMap);
	}

	@Override
	public Page<MemberMessage> findMemberMessagePage(int pageSize, int pageNumber, Map<String, Object> paramMap) {
		// WHERE 1=1 lets each optional clause start with "and" whether or not an earlier clause
		// was added.
		StringBuffer sql = new StringBuffer("SELECT  ms.* FROM yun_member_message ms "
										+ "WHERE 1=1 ");
		// column names and sort direction are concatenated into the SQL, so only plain identifiers are accepted
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))
				&&MapUtils.getString(paramMap, "searchProperty").matches("[\\w.]+")){
			// The value is bound as :searchValue from the same map, which is passed whole as the
			// parameters; "ms.title" passes the pattern, but a property containing a space fails
			// it and the filter is skipped.
			sql.append(" and  "+MapUtils.getString(paramMap, "searchProperty")+" =:searchValue ");
		}
		// Both keys must be present; "DESC" matches case-insensitively, and any other direction
		// means no ORDER BY is added at all.
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))
				&&MapUtils.getString(paramMap, "orderProperty").matches("[\\w.]+")
				&&MapUtils.getString(paramMap, "orderDirection").matches("(?i)asc|desc")	){
			sql.append(" ORDER BY  "+MapUtils.getString(paramMap, "orderProperty")+"  "+MapUtils.getString(paramMap, "orderDirection"));
		}
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
	}

	@Override
	public Page<MemberMessage> findMessagePage(int pageSize, int pageNumber, Map<String, Object> paramMap) {
		// The left join adds the receiver's nick_name, id as member_id, and mobile, all null when
		// the receiver is null or has no member row.
		StringBuffer sql = new StringBuffer("SELECT  m.* ,n.nick_name,n.id member_id,n.mobile "
				+ "FROM yun_member_message m \n"
				+ "LEFT JOIN yun_member n on  m.receiver = n.id WHERE 1=1  ");
		// column names and sort direction are concatenated into the SQL, so only plain identifiers are accepted
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))
				&&MapUtils.getString(paramMap, "searchProperty").matches("[\\w.]+")){
			// Same rules as findMemberMessagePage; a column such as id exists in both joined
			// tables, so it needs an m. or n. prefix.
			sql.append(" and  "+MapUtils.getString(paramMap, "searchProperty")+" =:searchValue ");
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))
				&&MapUtils.getString(paramMap, "orderProperty").matches("[\\w.]+")
				&&MapUtils.getString(paramMap, "orderDirection").matches("(?i)asc|desc")	){
			sql.append(" ORDER BY  "+MapUtils.getString(paramMap, "orderProperty")+"  "+MapUtils.getString(paramMap, "orderDirection"));
		}
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
	}
}
