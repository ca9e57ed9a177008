/*
 * Admin handlers for a tree of merchant categories. The list starts from the root categories.
 * Given a treePath of comma-wrapped ids, it opens branches by inserting each matching category's
 * children right after it, so the flat list shows the opened branches in order. Save and update
 * redirect to the list with a treePath so the page reopens the branch the category sits in. Update
 * rejects a parent that is the category itself or one of its children. Delete runs only when the
 * category has no children and no merchant uses it.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.CategoryService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.merchant.entity.Category;
import cn.teldavel.yun.core.merchant.entity.Merchant;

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
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@RequestMapping("/admin/category")
@Controller("categoryController")
public class CategoryController extends BaseController {
	@Resource(name = "categoryServiceImpl")
	private CategoryService categoryService;
	
	@Resource(name = "merchantServiceImpl")
	private MerchantService merchantService;
	
	/**
	 * 商家分类列表展示
	 * @param treePath
	 * @param pageable
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(String treePath, Pageable pageable, ModelMap model) {
		//获取根目录
		List<Category> cs = categoryService.findRoots();
		
		// A blank or null treePath leaves only the roots in the list.
		if (!StringUtil.isBlank(treePath)) {
			boolean isContinue = true;
			// For treePath ",1,5," and roots [1,2], the first pass finds 1 and inserts its
			// children, say [5,6], giving [1,5,6,2] with treePath ",5,". The next pass finds 5 and
			// inserts its children after it, leaving treePath ",". The pass after that matches
			// nothing and the loop ends.
			while (isContinue) {
				isContinue = false;
				for (int i = 0; i < cs.size(); i++) {
					Category p = cs.get(i);
					if (treePath.indexOf("," + p.getId() + ",") > -1) {
						// 父目录
						cs.addAll(i + 1, categoryService.findChildren(p.getId()));
						// Taking the matched id out of treePath stops the same node from being
						// expanded again and lets the loop end.
						treePath = treePath.replace("," + p.getId() + ",", ",");
						isContinue = true;
						// The scan restarts from the start because addAll has shifted the indexes
						// of the later entries.
						break;
					}
				}
			}
		}
		model.addAttribute("categoryList", cs);
		return "/merchant/category/list";
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String add(ModelMap model) {
		model.addAttribute("categoryTree", categoryService.generateTree(null,null));
		return "/merchant/category/add";
	}
	
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public ModelAndView save(Category category, RedirectAttributes redirectAttributes) {
		ModelMap mmap = new ModelMap();
		// The parent is looked up before saving, and the treePath goes into the redirect only when
		// a parent exists, so a new root returns to the plain list.
		Category p = categoryService.get(category.getParent());
		categoryService.saveCategory(category);
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		if (p != null)
			mmap.addAttribute("treePath", category.getTreePath());
		return new ModelAndView("redirect:list.jhtml", mmap);
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String edit(Long id, ModelMap model, Pageable pageable) {
		Category category = categoryService.get(id);
		model.addAttribute("categoryTree", categoryService.generateTree(category.getParent(), category.getId()));
		model.addAttribute("category", category);
		return "/merchant/category/edit";
	}
	
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public ModelAndView update(Category category, RedirectAttributes redirectAttributes) {
		ModelMap mmap = new ModelMap();
		Category pc = categoryService.get(category.getId());
		
		if (pc.getParent() != null) {
			// The treePath comes from the stored category as it was before this update, so the
			// redirect reopens the branch the category was in, not the one it moves to.
			mmap.addAttribute("treePath", pc.getTreePath());
		}
		
		//获取本分类的子目录，父分类不可在其中
		if (category.getParent() != null) {
			// For example, a category with id 7 that names 7 as its parent gets the error view and
			// is not updated.
			if (category.getParent().equals(category.getId())) {
				return new ModelAndView("/common/error", mmap);
			}
			
			// Only the ids that findChildren returns are compared with the requested parent.
			List<Category> children = categoryService.findChildren(category.getId());
			Set<Long> ids = new HashSet<>();
			for (Category child : children) {
				ids.add(child.getId());
			}
			
			if (ids != null && ids.contains(category.getParent()))
				return new ModelAndView("/common/error", mmap);
		}
		
		categoryService.updateCategory(category);
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return new ModelAndView("redirect:list.jhtml", mmap);
	}
	
	/**
	 * 获取下级分类
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/zllist", method = RequestMethod.GET)
	public Map<String, Object> zllist(Long id) {
		Map<String, Object> data = new HashMap<String, Object>();
		Category category = categoryService.get(id);
		
		// Either failure puts the error message first, and putIfAbsent below keeps it rather than
		// overwriting it with success.
		if(category == null){
			data.put("message", ERROR_MESSAGE);
		}
		
		List<Category> categorys = categoryService.findChildren(id);
		
		if (categorys == null) {
			data.put("message", ERROR_MESSAGE);
		} 
		
		data.putIfAbsent("message", SUCCESS_MESSAGE);
		// The children go into the map even when the message is an error.
		data.put("categorys", categorys);
		return data;
	}
	
	@ResponseBody
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public Message delete(Long id) {
		
		//判断是否存在子分类
		List<Category> children = categoryService.findChildren(id);
		// The checks run in order, and the first one that fails returns its own message before
		// anything is deleted.
		if (null != children && !children.isEmpty()){
			return Message.error("存在下级分类，无法删除");
		}
		
		//检查该商紧类是否关联商家
		List<Merchant> merchants = merchantService.findMerchantsByCategoryId(id);
		if(null != merchants && !merchants.isEmpty()){
			return Message.error("存在商家，无法删除");
		}
		
		categoryService.delete(id);
		return SUCCESS_MESSAGE;
	}
}
