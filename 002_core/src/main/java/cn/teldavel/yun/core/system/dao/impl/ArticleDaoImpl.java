/*
 * Reads articles, paging them with their category name joined in and loading one article by id
 * with the same join. Both methods build named-parameter SQL and pass it to the base DAO, which
 * maps article_category_name onto Article.
 */
package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.system.dao.ArticleDao;
import cn.teldavel.yun.core.system.entity.Article;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
		// The filter key articleCategory is tied to the derived table's column v.article_category,
		// because that is the only alias visible outside the subquery.
		SearchSql.appendFilters(sql, params, paramMap, "articleCategory", "v.article_category");
		// Newest first by default unless the filters supply their own ordering.
		SearchSql.appendOrder(sql, paramMap, "v.create_date DESC");
		// The count wraps the full filtered SQL, so the total uses the same conditions as the page
		// rows.
		String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
		return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, params);
	}

	@Override
	public Article getArticleWithCategoryName(Long id) {
		// Uses a left join, so an article with no category or a deleted one is still returned,
		// with a null category name.
		String sql = "select a.*,c.name article_category_name from yun_article a "
				+ "left join yun_article_category c on a.article_category = c.id where a.id = :id";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<Article> list = super.query(sql, paramMap);
		// Returns the first row when any are found and null when there are none, as the interface
		// documents.
		return list.isEmpty() ? null : list.get(0);
	}
}
