package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.system.entity.Article;

import java.util.Map;

/**
 * Dao - 文章
 * 
 */
public interface ArticleDao extends BaseDao<Article, Long> {

	/**
	 * 分页获取文章列表
	 * 
	 * @param pageSize
	 *            每页记录数
	 * @param pageNumber
	 *            页码
	 * @param paramMap
	 *            articleCategory, 搜索属性 → 搜索值, orderProperty, orderDirection
	 * @return 文章分页
	 */
	public Page<Article> findPage(int pageSize, int pageNumber, Map<String, Object> paramMap);

	/**
	 * 获取文章及其分类名称
	 * 
	 * @param id
	 *            文章ID
	 * @return 文章, 不存在时为null
	 */
	public Article getArticleWithCategoryName(Long id);
}
