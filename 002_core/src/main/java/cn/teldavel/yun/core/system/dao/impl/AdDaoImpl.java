package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.system.dao.AdDao;
import cn.teldavel.yun.core.system.entity.Ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("adDaoImpl")
public class AdDaoImpl extends BaseDaoImpl<Ad, Long> implements AdDao {

	@Override
	public List<Ad> findAdByAdPositionIds(List<Long> adPositionIds) {
		if (adPositionIds == null || adPositionIds.isEmpty()) {
			return new ArrayList<Ad>();
		}
		// Ad stores no period or switch, so every ad of these positions counts as available.
		String sql = "select * from yun_ad where ad_position_id in (:adPositionIds) order by id asc";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("adPositionIds", adPositionIds);
		return super.query(sql, paramMap);
	}

	@Override
	public List<Ad> findAdByCode(String code) {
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
		int i = 0;
		for (Map.Entry<String, Object> entry : filters.entrySet()) {
			String key = entry.getKey();
			if ("orderProperty".equals(key) || "orderDirection".equals(key) || entry.getValue() == null
					|| StringUtil.isBlank(entry.getValue().toString())) {
				continue;
			}
			if ("adPositionId".equals(key)) {
				sql.append(" and a.ad_position_id = :adPositionId");
				params.put("adPositionId", entry.getValue());
				continue;
			}
			// Any other key is a search property holding its value; the value matches anywhere in
			// the column.
			sql.append(" and " + columnName(key) + " like :p" + i);
			params.put("p" + i, "%" + entry.getValue().toString().trim() + "%");
			i++;
		}
		String orderProperty = MapUtils.getString(filters, "orderProperty");
		if (StringUtil.isNotBlank(orderProperty)) {
			sql.append(" ORDER BY " + columnName(orderProperty) + " " + sortDirection(MapUtils.getString(filters, "orderDirection")));
		} else {
			sql.append(" ORDER BY a.id DESC");
		}
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, params);
	}

	/**
	 * Only identifier-shaped names reach the SQL text; camel case is turned into the column name
	 * (adPositionId gives ad_position_id). Anything else throws.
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
