package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.system.dao.ArticleDao;
import cn.teldavel.yun.core.system.entity.Article;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("articleDaoImpl")
public class ArticleDaoImpl extends BaseDaoImpl<Article, Long> implements ArticleDao {

	@Override
	public Page<Article> findPage(int pageSize, int pageNumber, Map<String, Object> paramMap) {
		// The joined row is wrapped in a derived table, so search and sort columns are named
		// without a table alias (title, author, create_date, article_category_name).
		StringBuffer sql = new StringBuffer("SELECT v.* FROM (SELECT a.*,c.name article_category_name FROM yun_article a ");
		sql.append("LEFT JOIN yun_article_category c ON a.article_category = c.id) v WHERE 1=1 ");
		Map<String, Object> params = new HashMap<>();
		int i = 0;
		for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
			String key = entry.getKey();
			if ("orderProperty".equals(key) || "orderDirection".equals(key) || entry.getValue() == null
					|| StringUtil.isBlank(entry.getValue().toString())) {
				continue;
			}
			if ("articleCategory".equals(key)) {
				sql.append(" and v.article_category = :articleCategory");
				params.put("articleCategory", entry.getValue());
				continue;
			}
			// Any other key is a search property holding its value; the value matches anywhere in
			// the column.
			sql.append(" and " + columnName(key) + " like :p" + i);
			params.put("p" + i, "%" + entry.getValue().toString().trim() + "%");
			i++;
		}
		String orderProperty = MapUtils.getString(paramMap, "orderProperty");
		if (StringUtil.isNotBlank(orderProperty)) {
			sql.append(" ORDER BY " + columnName(orderProperty) + " " + sortDirection(MapUtils.getString(paramMap, "orderDirection")));
		} else {
			sql.append(" ORDER BY v.create_date DESC");
		}
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, params);
	}

	@Override
	public Article getArticleWithCategoryName(Long id) {
		String sql = "select a.*,c.name article_category_name from yun_article a "
				+ "left join yun_article_category c on a.article_category = c.id where a.id = :id";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<Article> list = super.query(sql, paramMap);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Only identifier-shaped names reach the SQL text; camel case is turned into the column name
	 * (seoTitle gives seo_title). Anything else throws.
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
