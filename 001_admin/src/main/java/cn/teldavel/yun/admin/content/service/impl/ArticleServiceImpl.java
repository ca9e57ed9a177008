/*
 * Backs the admin article screens. It offers a per-category existence check, used before a
 * category is deleted, and transactional save and update. It also pages filtered article lists and
 * fetches an article with its category name through ArticleDao.
 */
package cn.teldavel.yun.admin.content.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.content.service.ArticleService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.dao.ArticleDao;
import cn.teldavel.yun.core.system.entity.Article;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 文章业务层接口实现
 */
@Service("articleServiceImpl")
public class ArticleServiceImpl extends BaseServiceImpl<Article, Long> implements ArticleService {

    /** 资料Dao层接口 */
    @Resource(name = "articleDaoImpl")
    private ArticleDao articleDao;

    /**
     * 注入articleDaoImpl
     *
     * @param articleDao
     */
    @Resource(name = "articleDaoImpl")
    public void setArticleDao(ArticleDao articleDao) {
        // Registers the DAO with the base class so the inherited CRUD methods use it.
        super.setDao(articleDao);
    }

    @Override
    public Boolean isFindArticle(Long articleCategoryId) {
        // A null category id answers false without a query.
        if (articleCategoryId == null) {
            return false;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Counts articles by their articleCategory column; a null count is treated as zero.
        paramMap.put("articleCategory", articleCategoryId);
        Integer count = articleDao.count(paramMap);
        if (count != null && count > 0) {
            return true;
        }
        return false;
    }

    @Override
    @Transactional
    public Long saveArticle(Article article, Long articleCategoryId) throws Exception {
        // The category comes from the argument, overriding any value bound on the article. Hits
        // start at 0, and the result is whatever id articleDao.save returns. Two separate new
        // Date() calls may differ slightly.
        article.setArticleCategory(articleCategoryId);
        article.setHits(0L);
        article.setCreateDate(new Date());
        article.setModifyDate(new Date());
        return articleDao.save(article);
    }

    @Override
    @Transactional
    public Boolean updateArticle(Article article, Long articleCategoryId) throws Exception {
        // Returns false for a missing id or an id with no stored row, and true after the update.
        if (article.getId() == null) {
            return false;
        }
        Article art = articleDao.get(article.getId());
        if (art == null) {
            return false;
        }
        // Only the fields listed here are copied from the submitted article onto the stored one.
        // Fields such as the creation date and hits keep their stored values.
        art.setArticleCategory(articleCategoryId);
        art.setAuthor(article.getAuthor());
        art.setContent(article.getContent());
        art.setIsPublication(article.getIsPublication());
        art.setIsTop(article.getIsTop());
        art.setModifyDate(new Date());
        art.setSeoDescription(article.getSeoDescription());
        art.setSeoKeywords(article.getSeoKeywords());
        art.setSeoTitle(article.getSeoTitle());
        art.setTitle(article.getTitle());
        articleDao.update(art);
        return true;
    }

    @Override
    public Page<Article> findArticleByAdmin(Long type, Pageable pageable) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (type != null) {
            paramMap.put("articleCategory", type);
        }
        if (!StringUtil.isEmpty(pageable.getSearchProperty()) && !StringUtil.isEmpty(pageable.getSearchValue())) {
            paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
        }
        // Unlike the ad services, order property and direction are added independently and no
        // default ordering is set here.
        if (!StringUtil.isEmpty(pageable.getOrderProperty())) {
            paramMap.put("orderProperty", pageable.getOrderProperty());
        }
        if (pageable.getOrderDirection() != null) {
            paramMap.put("orderDirection", pageable.getOrderDirection());
        }
        return articleDao.findPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
    }

    @Override
    public Article getArticleWithCategoryName(Long id) {
        // Delegates directly to the DAO; an unknown id gives whatever the DAO returns.
        return articleDao.getArticleWithCategoryName(id);
    }
}
