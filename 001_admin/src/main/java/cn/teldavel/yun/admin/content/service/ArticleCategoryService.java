package cn.teldavel.yun.admin.content.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.system.entity.ArticleCategory;

import java.util.List;

/**
 * 文章分类业务层接口
 *
 */
public interface ArticleCategoryService extends BaseService<ArticleCategory, Long> {
    
    /**
     * 获取分类树形图
     * 
     * @return
     */
    List<ArticleCategory> findTree();

    /**
     * 根据parent 和position查找文章分类List
     *
     * @param position 文章分类位置枚举
     * @return
     */
    List<ArticleCategory> findRoot(Integer position);

    /**
     * 根据父分类查找子分类
     * 
     * @param articleCategoryId
     * @return
     */
    List<ArticleCategory> findChildren(Long articleCategoryId);

    /**
     * 判断是否存在下级文章分类
     *
     * @param articleCategoryId
     * @return
     */
    Boolean isFindChildren(Long articleCategoryId);
    
    /**
     * 生成树形
     * 
     * @param parentId
     * @param excludeId
     * @return
     */
    String generateTree(Long parentId, Long excludeId);

    /**
     * 更新当前分类及其子级分类
     * 
     * @param articleCategory
     */
    void updateThisAndChildren(ArticleCategory articleCategory);

}
