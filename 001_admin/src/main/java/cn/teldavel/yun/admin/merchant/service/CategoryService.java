package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.merchant.entity.Category;

import java.util.List;

/**
 * @ClassName: CategoryService   分类管理接口
 */
public interface CategoryService extends BaseService<Category, Long> {

    /**
     * Categories ordered by the orders field, ascending. The implementation passes no parent id to
     * the DAO.
     */
    public List<Category> findTree();

    public List<Category> findRoots();

    /**
     * Children of the given category. updateCategory uses the same lookup to rebuild their tree
     * paths.
     */
    public List<Category> findChildren(Long categoryId);

    /**
     * 保存分类
     *
     * @param category
     */
    public void saveCategory(Category category);

    /**
     * 修改分类
     *
     * @param category
     */
    public void updateCategory(Category category);

    /**
     * 生成树
     *
     * @param id
     * @param ignoreId
     * @return
     */
    public String generateTree(Long id, Long ignoreId);

}
