/*
 * Maintains the category tree. Before writing, save and update use setValue to derive each
 * category's treePath and grade from its parent. An update also re-derives the children that
 * findChildrens returns. generateTree flattens categories into a JSON list of id, name and
 * parent-id entries and marks at most one entry as checked.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.merchant.service.CategoryService;
import cn.teldavel.yun.core.merchant.dao.CategoryDao;
import cn.teldavel.yun.core.merchant.entity.Category;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @ClassName: CategoryServiceImpl   分类管理接口实现
 */
@Service("categoryServiceImpl")
public class CategoryServiceImpl extends BaseServiceImpl<Category, Long> implements CategoryService {

    /**
     * A treePath starts with the separator and lists ancestor ids, each followed by it. A root
     * gets ",", a child of root id 5 gets ",5,", and its child under id 7 gets ",5,7,".
     */
    public static final String TREE_PATH_SEPARATOR = ",";
    @Resource(name = "categoryDaoImpl")
    private CategoryDao categoryDao;

    @Resource(name = "categoryDaoImpl")
    public void setCategoryDao(CategoryDao categoryDao) {
        super.setDao(categoryDao);
    }

    @Override
    public List<Category> findTree() {
        return categoryDao.findChildren(null, Order.asc("orders"));
    }

    @Override
    public List<Category> findRoots() {
        return categoryDao.findRoots();
    }

    @Override
    public List<Category> findChildren(Long categoryId) {
        return categoryDao.findChildrens(categoryId);
    }

    @Override
    public void saveCategory(Category category) {
        category.setCreateDate(new Date());
        category.setModifyDate(new Date());
        // Path and grade are set before save so the stored row carries them.
        setValue(category);
        categoryDao.save(category);
    }

    @Override
    public void updateCategory(Category category) {
        Category source = categoryDao.get(category.getId());
        // Keeps the stored creation date, so an update cannot change it.
        category.setCreateDate(source.getCreateDate());
        category.setModifyDate(new Date());
        setValue(category);
        categoryDao.update(category);

        // The children are re-derived after the parent update because setValue reads the parent's
        // treePath back through the DAO.
        List<Category> children = categoryDao.findChildrens(category.getId());
        for (Category child : children) {
            setValue(child);
            categoryDao.update(child);
        }
    }

    @Override
    public String generateTree(Long id, Long ignoreId) {
        List<Category> categorys = categoryDao.findCategories(ignoreId);

        List<Map<String, Object>> jsonList = new ArrayList<Map<String, Object>>();

        if (null != categorys) {
            for (Category category : categorys) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", category.getId());
                map.put("name", category.getName());
                map.put("pId", category.getParent());

                // Only the entry whose id equals id is flagged; a null id flags none.
                if (id != null && category.getId().longValue() == id.longValue()) {
                    map.put("checked", true);
                }

                jsonList.add(map);
            }
        }

        return JsonUtils.toJson(jsonList);
    }

    /**
     * Appends the parent's id to the parent's own path; if no parent is found, the category gets
     * the root path ",". Grade is the number of ids getTreePathIds yields for that path. A null
     * category is ignored.
     */
    private void setValue(Category category) {
        if (category == null) {
            return;
        }

        Category parent = categoryDao.get(category.getParent());
        if (parent != null) {
            category.setTreePath(parent.getTreePath() + parent.getId() + TREE_PATH_SEPARATOR);
        } else {
            category.setTreePath(TREE_PATH_SEPARATOR);
        }

        category.setGrade(category.getTreePathIds().size());
    }

}
