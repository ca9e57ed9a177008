/*
 * Implements the category operations on ArticleCategoryDao. These are a flattened tree list, root
 * and child lookups, a child-existence check, a JSON node list for tree pickers and a cascading
 * update. setValue keeps the tree path and grade consistent by rebuilding them from the stored
 * parent's path, and updateThisAndChildren applies it to a category and then its descendants.
 */
package cn.teldavel.yun.admin.content.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.content.service.ArticleCategoryService;
import cn.teldavel.yun.core.system.dao.ArticleCategoryDao;
import cn.teldavel.yun.core.system.entity.ArticleCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 文章分类业务层实现
 *
 */
@Service("articleCategoryServiceImpl")
public class ArticleCategoryServiceImpl extends BaseServiceImpl<ArticleCategory, Long>
        implements ArticleCategoryService {

    /** 文章分类 Dao层接口 */
    @Resource(name = "articleCategoryDaoImpl")
    private ArticleCategoryDao articleCategoryDao;

    /**
     * 注入文章分类Dao层接口
     *
     * @param articleCategoryDao
     */
    @Resource(name = "articleCategoryDaoImpl")
    public void setArticleCategoryDao(ArticleCategoryDao articleCategoryDao) {
        // Registers the DAO with the base class so the inherited get, save, delete and similar
        // calls use it.
        super.setDao(articleCategoryDao);
    }

    @Override
    public List<ArticleCategory> findTree() {
        // Loads every category, since both filters are null. Roots are taken first, in their
        // fetched order.
        List<ArticleCategory> articleCategoryTree = articleCategoryDao.findArticleCategoryList(null, null);
        List<ArticleCategory> articleCategorys = new ArrayList<ArticleCategory>();
        for (ArticleCategory articleCategory : articleCategoryTree) {
            if (articleCategory.getParent() == null) {
                articleCategorys.add(articleCategory);
            }
        }
        // Each non-root is inserted right after its parent's current position in the result.
        // Example: roots [A, B] and a child c of A give [A, c, B]. A later child d of A gives [A,
        // d, c, B].
        for (int i = 0; i < articleCategoryTree.size(); i++) {
            if (articleCategoryTree.get(i).getParent() != null) {
                for (int j = 0; j < articleCategorys.size(); j++) {
                    if (articleCategoryTree.get(i).getParent().equals(articleCategorys.get(j).getId())) {
                        articleCategorys.add(j + 1, articleCategoryTree.get(i));
                    }
                }
            }
        }
        return articleCategorys;
    }

    @Override
    public List<ArticleCategory> findRoot(Integer position) {
        return articleCategoryDao.findRoots(position);
    }

    @Override
    public List<ArticleCategory> findChildren(Long articleCategoryId) {
        // Uses the same DAO query as findTree, filtered by this parent id.
        return articleCategoryDao.findArticleCategoryList(articleCategoryId, null);
    }

    @Override
    public Boolean isFindChildren(Long articleCategoryId) {
        // A null id answers false without a query.
        if (articleCategoryId == null) {
            return false;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("parent", articleCategoryId);
        Integer count = articleCategoryDao.count(paramMap);
        // A null count is treated as zero children.
        if (count != null && count > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String generateTree(Long parentId, Long excludeId) {
        // Each fetched category becomes a map of id, name and pId (its parent id), serialized to
        // JSON by JsonUtils.
        List<ArticleCategory> articleCategorys = articleCategoryDao.findArticleCategories(excludeId);
        List<Map<String, Object>> jsonList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        if (articleCategorys != null) {
            for (ArticleCategory articleCategory : articleCategorys) {
                map = new HashMap<String, Object>();
                map.put("id", articleCategory.getId());
                map.put("name", articleCategory.getName());
                map.put("pId", articleCategory.getParent());
                // Compares unboxed values. A null parentId checks no node, and a match adds
                // "checked": true.
                if (parentId != null && articleCategory.getId() == parentId.longValue()) {
                    map.put("checked", true);
                }
                jsonList.add(map);
            }
        }
        return JsonUtils.toJson(jsonList);
    }

    @Override
    public void updateThisAndChildren(ArticleCategory articleCategory) {
        // The stored row supplies the original creation date, because the submitted entity does
        // not carry it.
        ArticleCategory ac = articleCategoryDao.get(articleCategory.getId());
        articleCategory.setCreateDate(ac.getCreateDate());
        articleCategory.setModifyDate(new Date());
        setValue(articleCategory);
        // This category is saved before its children are re-read, so a child's setValue loads the
        // parent's new tree path. Deeper descendants get correct paths only if findAllChildren
        // returns ancestors before their descendants.
        articleCategoryDao.update(articleCategory);
        List<ArticleCategory> children = articleCategoryDao.findAllChildren(articleCategory.getId());
        for (ArticleCategory category : children) {
            setValue(category);
            articleCategoryDao.update(category);
        }
    }

    private void setValue(ArticleCategory articleCategory) {
        if (articleCategory == null) {
            return;
        }
        // A parent that cannot be loaded leaves the category as a root with path ",".
        ArticleCategory parent = articleCategoryDao.get(articleCategory.getParent());
        if (parent != null) {
            articleCategory.setTreePath(parent.getTreePath() + parent.getId() + ",");
        } else {
            articleCategory.setTreePath(",");
        }
        // Grade is set from the size of getTreePathIds() for the path just written, so it must
        // follow the tree path assignment.
        articleCategory.setGrade(articleCategory.getTreePathIds().size());
    }

}
