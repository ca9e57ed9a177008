package cn.teldavel.yun.admin.content.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.entity.Article;

/**
 * 文章业务层接口
 *
 */
public interface ArticleService extends BaseService<Article, Long> {

    /**
     * 在后台管理标签下根据文章分类 查找文章集合
     *
     * @param type 文章分类 id
     * @param pageable 分页对象
     * @return
     */
    Page<Article> findArticleByAdmin(Long type, Pageable pageable);

    /**
     * 判断是否存在该分类下的文章
     *
     * @param articleCategoryId
     * @return
     */
    Boolean isFindArticle(Long articleCategoryId);
    
    /**
     * 保存文章
     * 
     * @param article
     * @param articleCategoryId
     * @return
     * @throws Exception 
     */
    Long saveArticle(Article article,Long articleCategoryId) throws Exception;

    /**
     * 修改文章源数据
     * 
     * @param article
     * @param articleCategoryId
     * @return 
     * @throws Exception 
     */
    Boolean updateArticle(Article article,Long articleCategoryId) throws Exception;

    /**
     * 根据文章id获取文章延迟加载分类name字段
     * 
     * @param id
     * @return
     */
    Article getArticleWithCategoryName(Long id);
}
