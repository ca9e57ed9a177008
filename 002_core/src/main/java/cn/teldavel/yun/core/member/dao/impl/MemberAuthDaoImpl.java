package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.member.dao.MemberAuthDao;
import cn.teldavel.yun.core.member.entity.MemberAuth;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("memberAuthDaoImpl")
public class MemberAuthDaoImpl extends BaseDaoImpl<MemberAuth, Long> implements MemberAuthDao {

	@Override
	public MemberAuth idNoExists(String idNo) {
		String sql = "select * from yun_member_auth where id_no = :idNo";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("idNo", idNo);
		List<MemberAuth> list = super.query(sql, paramMap);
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
		StringBuffer sql = new StringBuffer("SELECT a.* FROM yun_member_auth a WHERE 1=1 ");
		Map<String, Object> params = new HashMap<>();
		// Every key other than the order keys is a search property holding its value, e.g.
		// real_name -> "张"; the value matches anywhere in the column.
		int i = 0;
		for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
			if ("orderProperty".equals(entry.getKey()) || "orderDirection".equals(entry.getKey())
					|| entry.getValue() == null || StringUtil.isBlank(entry.getValue().toString())) {
				continue;
			}
			sql.append(" and " + columnName(entry.getKey()) + " like :p" + i);
			params.put("p" + i, "%" + entry.getValue().toString().trim() + "%");
			i++;
		}
		String orderProperty = MapUtils.getString(paramMap, "orderProperty");
		if (StringUtil.isNotBlank(orderProperty)) {
			// orderDirection arrives as an Order.Direction; its name is asc or desc.
			sql.append(" ORDER BY " + columnName(orderProperty) + " " + sortDirection(MapUtils.getString(paramMap, "orderDirection")));
		} else {
			sql.append(" ORDER BY a.create_date DESC");
		}
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNo, params);
	}

	@Override
	public int updateIsCheck(Integer status, Long memberId) {
		String sql = "update yun_member_auth set status = :status, modify_date = :modifyDate where member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("status", status);
		paramMap.put("modifyDate", new Date());
		paramMap.put("memberId", memberId);
		return super.update(sql, paramMap);
	}

	/**
	 * Only identifier-shaped names reach the SQL text; camel case is turned into the column name
	 * (realName gives real_name). Anything else throws.
	 */
	private static String columnName(String name) {
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid column name: " + name);
		}
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

	private static String sortDirection(String direction) {
		if (direction == null || direction.trim().isEmpty()) {
			return "";
		}
		if ("asc".equalsIgnoreCase(direction.trim()) || "desc".equalsIgnoreCase(direction.trim())) {
			return direction.trim();
		}
		throw new IllegalArgumentException("Invalid sort direction: " + direction);
	}
}
