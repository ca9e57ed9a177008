/*
 * Serves the admin pages for the article category hierarchy: add and edit forms, a list of root
 * categories, a JSON child listing and deletion. Each category stores its depth (grade) and a
 * comma-delimited tree path of ancestor ids. save derives both from the chosen parent, while
 * update hands the recalculation for the category and its descendants to the category service.
 * Changes report through a flash message and redirect to list.jhtml. The JSON endpoints return
 * message maps or Message objects, and deletion is refused while subcategories or articles still
 * reference the category.
 */
package cn.teldavel.yun.admin.content.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.admin.content.service.ArticleCategoryService;
import cn.teldavel.yun.admin.content.service.ArticleService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.system.entity.ArticleCategory;
import cn.teldavel.yun.core.system.enums.ArticleCategoryPosition;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 文章分类Controller
 *
 */
@Controller("adminArticleCategoryController")
@RequestMapping("/content/article_category")
public class ArticleCategoryController extends BaseController {

    /** 文章分类业务层接口 */
    @Resource(name = "articleCategoryServiceImpl")
    private ArticleCategoryService articleCategoryService;

    /** 文章业务层接口 */
    @Resource(name = "articleServiceImpl")
    private ArticleService articleService;

    /**
     * 添加文章分类实体
     *
     * @param model
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.GET)
    public String add(ModelMap model) {
        model.addAttribute("positions", ArticleCategoryPosition.values());
        // With both arguments null, no tree node is pre-checked and none is excluded, so any
        // stored category can be picked as the parent.
        model.addAttribute("articleCategoryTree", articleCategoryService.generateTree(null, null));
        return "/content/article_category/add";
    }

    /**
     * 保存
     *
     * @param articleCategory 文章分类实体
     * @return
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(ArticleCategory articleCategory, Long parent,
            RedirectAttributes redirectAttributes) {
        // Without a parent the category becomes a root, with tree path "," and grade 0.
        if (parent == null) {
            articleCategory.setTreePath(",");
            articleCategory.setGrade(0);
        } else {
            ArticleCategory parentArticleCategory = articleCategoryService.get(parent);
            // The parent's grade and path are read directly, so the parent id must name a stored
            // category. Example: a parent with id 5, grade 1 and path ",2," gives grade 2 and path
            // ",2,5,".
            articleCategory.setGrade(parentArticleCategory.getGrade() + 1);
            articleCategory.setTreePath(
                    parentArticleCategory.getTreePath() + parentArticleCategory.getId() + ",");
        }
        // One Date instance makes the creation and modification timestamps of the new record
        // identical.
        Date date = new Date();
        articleCategory.setParent(parent);
        articleCategory.setCreateDate(date);
        articleCategory.setModifyDate(date);
        articleCategoryService.save(articleCategory);
        addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
        return "redirect:list.jhtml";
    }

    /**
     * 编辑
     *
     * @param id
     * @param model
     * @return
     */
    @RequestMapping(value = "/edit", method = RequestMethod.GET)
    public String edit(Long id, ModelMap model) {
        ArticleCategory articleCategory = articleCategoryService.get(id);
        // The current parent id marks that node as checked in the JSON tree. The edited id is
        // passed on as excludeId to findArticleCategories when the selectable nodes are fetched.
        model.addAttribute("articleCategoryTree", articleCategoryService
                                                          .generateTree(articleCategory.getParent(),
                                                                        id));
        model.addAttribute("positions", ArticleCategoryPosition.values());
        model.addAttribute("articleCategory", articleCategoryService.get(id));
        // The children attribute holds whatever findChildren returns for this id.
        model.addAttribute("children", articleCategoryService.findChildren(id));
        return "/content/article_category/edit";
    }

    /**
     * 更新
     *
     * @param articleCategory
     * @return
     */
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public String update(ArticleCategory articleCategory, Long parentId,
            RedirectAttributes redirectAttributes) {
        ModelMap mmap = new ModelMap();
        // Rejects a chosen parent that would put the category under itself; in those cases the
        // error view is returned and nothing is written.
        ArticleCategory ac = articleCategoryService.get(articleCategory.getId());
        if (ac.getParent() != null) {
            mmap.addAttribute("treePath", ac.getTreePath());
        }
        if (articleCategory.getParent() != null) {
            // A category may not be chosen as its own parent.
            if (articleCategory.getParent().equals(articleCategory.getId())) {
                return "/common/error";
            }
            // Nor may one of its own children be.
            List<ArticleCategory> children = articleCategoryService
                                                     .findChildren(articleCategory.getId());
            // Collects the ids of the categories findChildren returns, so the submitted parent can
            // be tested against them in one lookup.
            Set<Long> ids = new HashSet<Long>();
            for (ArticleCategory category : children) {
                ids.add(category.getId());
            }
            if (ids != null && ids.contains(articleCategory.getParent())) {
                return "/common/error";
            }
        }
        // The service recomputes tree path and grade for this category and for each category
        // findAllChildren returns, so descendants follow a moved category.
        articleCategoryService.updateThisAndChildren(articleCategory);
        addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
        return "redirect:list.jhtml";
    }

    /**
     * 文章分类
     *
     * @param model
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String list(Pageable pageable, ModelMap model) {
        // The "page" attribute holds the plain root list from findRoot(null), with no position
        // filter, not a paged result.
        model.addAttribute("page", articleCategoryService.findRoot(null));
        return "/content/article_category/list";
    }

    /**
     * 用于文章管理列表显示资料分类
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/zllist", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> zllist(Long id) {
        Map<String, Object> data = new HashMap<String, Object>();
        // An unknown id, or a null child list, yields only the error message. Otherwise the
        // children are returned under "articleCategorys" with the success message.
        ArticleCategory articleCategory = articleCategoryService.get(id);
        if (articleCategory == null) {
            data.put("message", ERROR_MESSAGE);
            return data;
        }
        List<ArticleCategory> articleCategorys = articleCategoryService.findChildren(id);
        if (articleCategorys == null) {
            data.put("message", ERROR_MESSAGE);
            return data;
        }
        data.put("message", SUCCESS_MESSAGE);
        data.put("articleCategorys", articleCategorys);
        return data;
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public Message delete(Long id) {
        // An unknown id returns ERROR_MESSAGE before any other checks.
        ArticleCategory articleCategory = articleCategoryService.get(id);
        if (articleCategory == null) {
            return ERROR_MESSAGE;
        }
        // 判断下级分类
        if (articleCategoryService.isFindChildren(id)) {
            return Message.error("存在下级分类，无法删除");
        }
        // 判断下级文章
        if (articleService.isFindArticle(id)) {
            return Message.error("存在下级文章，无法删除");
        }
        // Reached only when both counts found nothing.
        articleCategoryService.delete(id);
        return SUCCESS_MESSAGE;
    }

}
