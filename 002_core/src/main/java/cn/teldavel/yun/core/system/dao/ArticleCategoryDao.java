package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.system.entity.ArticleCategory;

import java.util.List;

/**
 * Dao - 文章分类
 * 
 */
public interface ArticleCategoryDao extends BaseDao<ArticleCategory, Long> {

	/**
	 * 查找顶级文章分类
	 * 
	 * @return 顶级文章分类
	 */
	public List<ArticleCategory> findRoots(Integer position);

	/**
	 * 筛选文章分类
	 * 
	 * @param parentId
	 *            父分类ID
	 * @param status
	 *            状态
	 * @return 文章分类
	 */
	public List<ArticleCategory> findArticleCategoryList(Long parentId,
			Integer status);

	/**
	 * 查找所有父分类
	 * @param categoryId  分类ID
	 * @return
	 */
	public List<ArticleCategory> findParentCategoryList(Long categoryId);
	
	 /**
     * 获取所有子类别
     * 
     * @return
     */
    public List<ArticleCategory> findArticleCategories(Long id);

	/**
	 * 获取所有的分类
	 * @param parentId
	 * @return
	 */
	public List<ArticleCategory> findAllChildren(Long parentId);
}
