/*
 * Reads ads for the ad service: by a list of position ids, by a position code through a join, and
 * as a filtered, ordered page. Each method builds named-parameter SQL and a parameter map, then
 * hands both to the base DAO's query helpers, so values are bound rather than pasted into the SQL.
 */
package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.system.dao.AdDao;
import cn.teldavel.yun.core.system.entity.Ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("adDaoImpl")
public class AdDaoImpl extends BaseDaoImpl<Ad, Long> implements AdDao {

	@Override
	public List<Ad> findAdByAdPositionIds(List<Long> adPositionIds) {
		// An empty IN list would be invalid SQL, so null or empty input returns a fresh empty list
		// without touching the database.
		if (adPositionIds == null || adPositionIds.isEmpty()) {
			return new ArrayList<Ad>();
		}
		// Ad stores no period or switch, so every ad of these positions counts as available.
		String sql = "select * from yun_ad where ad_position_id in (:adPositionIds) order by id asc";
		Map<String, Object> paramMap = new HashMap<>();
		// The list is bound to one named parameter and expanded into the IN clause; for [3, 7] it
		// matches ads of positions 3 and 7.
		paramMap.put("adPositionIds", adPositionIds);
		return super.query(sql, paramMap);
	}

	@Override
	public List<Ad> findAdByCode(String code) {
		// The inner join keeps only ads whose position exists and has this code; an unknown code
		// yields an empty list.
		String sql = "select a.* from yun_ad a inner join yun_ad_position p on a.ad_position_id = p.id"
				+ " where p.code = :code order by a.id asc";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("code", code);
		return super.query(sql, paramMap);
	}

	/**
	 * Takes the page size before the page number, the order AdServiceImpl passes them in.
	 */
	@Override
	public Page<Ad> findPage(int pageSize, int pageNumber, Map<String, Object> filters) {
		StringBuffer sql = new StringBuffer("SELECT a.* FROM yun_ad a WHERE 1=1 ");
		Map<String, Object> params = new HashMap<>();
		// Filters are added before the ordering, so the WHERE conditions come ahead of ORDER BY in
		// the final SQL.
		SearchSql.appendFilters(sql, params, filters, "adPositionId", "a.ad_position_id");
		SearchSql.appendOrder(sql, filters, "a.id DESC");
		// The count wraps the full filtered query as a derived table, so the total always uses the
		// same conditions as the page itself.
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, params);
	}
}
