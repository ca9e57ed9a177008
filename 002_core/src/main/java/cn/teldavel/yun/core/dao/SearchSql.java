package cn.teldavel.yun.core.dao;

import cn.teldavel.tools.util.StringUtil;

import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Search and sort clauses of the list pages' queries, built from the names the pages send. Only
 * identifier-shaped names reach the SQL text; values go in as parameters.
 */
public final class SearchSql {

	private SearchSql() {
	}

	/**
	 * Appends a condition for each filter other than orderProperty and orderDirection; blank values
	 * are passed over. exactKey, where given, must equal exactColumn. Any other key is a search
	 * property holding its value, which matches anywhere in the column (realName -> "张").
	 */
	public static void appendFilters(StringBuffer sql, Map<String, Object> params, Map<String, Object> filters, String exactKey, String exactColumn) {
		int i = 0;
		for (Map.Entry<String, Object> entry : filters.entrySet()) {
			String key = entry.getKey();
			if ("orderProperty".equals(key) || "orderDirection".equals(key) || entry.getValue() == null
					|| StringUtil.isBlank(entry.getValue().toString())) {
				continue;
			}
			if (key.equals(exactKey)) {
				sql.append(" and " + exactColumn + " = :" + exactKey);
				params.put(exactKey, entry.getValue());
				continue;
			}
			sql.append(" and " + columnName(key) + " like :p" + i);
			params.put("p" + i, "%" + entry.getValue().toString().trim() + "%");
			i++;
		}
	}

	/**
	 * Appends the order of orderProperty and orderDirection (an Order.Direction, whose name is asc or
	 * desc), or defaultOrder when no orderProperty is given.
	 */
	public static void appendOrder(StringBuffer sql, Map<String, Object> filters, String defaultOrder) {
		String orderProperty = MapUtils.getString(filters, "orderProperty");
		if (StringUtil.isNotBlank(orderProperty)) {
			sql.append(" ORDER BY " + columnName(orderProperty) + " " + sortDirection(MapUtils.getString(filters, "orderDirection")));
		} else {
			sql.append(" ORDER BY " + defaultOrder);
		}
	}

	/**
	 * Camel case is turned into the column name (realName gives real_name). Anything not
	 * identifier-shaped throws.
	 */
	public static String columnName(String name) {
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid column name: " + name);
		}
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

	/**
	 * asc or desc as given (trimmed), or an empty string for none; anything else throws.
	 */
	public static String sortDirection(String direction) {
		if (direction == null || direction.trim().isEmpty()) {
			return "";
		}
		if ("asc".equalsIgnoreCase(direction.trim()) || "desc".equalsIgnoreCase(direction.trim())) {
			return direction.trim();
		}
		throw new IllegalArgumentException("Invalid sort direction: " + direction);
	}
}
