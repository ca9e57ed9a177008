package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.system.dao.ArticleCategoryDao;
import cn.teldavel.yun.core.system.entity.ArticleCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * dao - 文章分类
 * 
 */
@Repository("articleCategoryDaoImpl")
public class ArticleCategoryDaoImpl extends BaseDaoImpl<ArticleCategory, Long> implements ArticleCategoryDao {

	/**
	 * ArticleCategoryService.findRoot hands its position code in here; a null position returns
	 * the roots of every position.
	 */
	@Override
	public List<ArticleCategory> findRoots(Integer position) {
		StringBuilder sqlSB = new StringBuilder("select * from yun_article_category where parent is null");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (position != null) {
			sqlSB.append(" and position = :position");
			paramMap.put("position", position);
		}
		sqlSB.append(" order by id asc");
		return super.query(sqlSB.toString(), paramMap);
	}

	/**
	 * Without a parent id every category is returned, parents before their children (grade
	 * ascending), which the tree building in the service relies on. Categories store no status,
	 * so status adds no filter (every caller passes null).
	 */
	@Override
	public List<ArticleCategory> findArticleCategoryList(Long parentId, Integer status) {
		StringBuilder sqlSB = new StringBuilder("select * from yun_article_category where 1=1");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (parentId != null) {
			sqlSB.append(" and parent = :parentId");
			paramMap.put("parentId", parentId);
		}
		sqlSB.append(" order by grade asc, id asc");
		return super.query(sqlSB.toString(), paramMap);
	}

	/**
	 * Returns an empty list when the category is missing or is a root.
	 */
	@Override
	public List<ArticleCategory> findParentCategoryList(Long categoryId) {
		ArticleCategory articleCategory = get(categoryId);
		List<Long> ids = new ArrayList<Long>();
		if (articleCategory != null && !StringUtil.isBlank(articleCategory.getTreePath())) {
			// tree_path ",1,5," gives [1, 5].
			for (String id : articleCategory.getTreePath().split(",")) {
				if (StringUtil.isNotBlank(id)) {
					ids.add(Long.valueOf(id));
				}
			}
		}
		if (ids.isEmpty()) {
			return new ArrayList<ArticleCategory>();
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ids", ids);
		return super.query("select * from yun_article_category where id in (:ids) order by grade asc", paramMap);
	}

	@Override
	public List<ArticleCategory> findArticleCategories(Long id) {
		StringBuilder sqlSB = new StringBuilder("select * from yun_article_category where 1=1");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (id != null) {
			// Leaves out the category itself and every category whose path contains it.
			sqlSB.append(" and id <> :id and tree_path not like :excludeId");
			paramMap.put("id", id);
			paramMap.put("excludeId", "%," + id + ",%");
		}
		sqlSB.append(" order by grade asc, id asc");
		return super.query(sqlSB.toString(), paramMap);
	}

	/**
	 * Every descendant, parents before children (grade ascending).
	 */
	@Override
	public List<ArticleCategory> findAllChildren(Long parentId) {
		String sql = "select * from yun_article_category where tree_path like :parentId order by grade asc";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("parentId", "%," + parentId + ",%");
		return super.query(sql, paramMap);
	}
}
