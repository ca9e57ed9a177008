/*
 * Handles admin create, read, update and delete for tags. tagList and add only return their views;
 * the table data comes separately from /list, which returns the page as a JSON string with count,
 * pageCount, currentPage and items. save stamps both the create and modify dates with the current
 * time before saving, and update stamps only the modify date. Both then redirect to tagList with a
 * success flash. delete passes the chosen ids to batchDelete and answers with a success message.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.merchant.service.TagService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Controller - 标签设置
 * 
 */

@Controller("tagController")
@RequestMapping("/merchant/tag")
public class TagController extends BaseController {
	
	@Resource(name = "tagServiceImpl")
	private TagService tagService;


	/**
	 * 列表
	 * @return
	 */
	@RequestMapping(value="/tagList",method = {RequestMethod.GET,RequestMethod.POST})
	public String tagList(){
		return "/merchant/tag/list";
	}
	
	/**
	 * 添加
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/add",method = RequestMethod.GET)
	public String add(ModelMap model){
		return "/merchant/tag/add";
	}
	/**
	 * 保存
	 * @param model
	 * @param tag
	 * @param redirectAttributes
	 * @return
	 */
	@RequestMapping(value="/save",method = RequestMethod.POST)
	public String save(ModelMap model,Tag tag,RedirectAttributes redirectAttributes){
		// The two new Date() calls are separate, so the two stamps can differ by a few
		// milliseconds.
		tag.setCreateDate(new Date());
		tag.setModifyDate(new Date());
		tagService.save(tag);
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:tagList.jhtml";
	}
	
	
	/**
	 * 获取某个标签
	 * @param id
	 * @param typeFlag
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/edit",method = RequestMethod.GET)
	public String edit(Long id,String typeFlag,ModelMap model){
		model.addAttribute("tag", tagService.get(id));
		return "/merchant/tag/edit";
	}
	
	@RequestMapping(value="/update",method = RequestMethod.POST)
	public String update(Tag tag,String typeFlag,RedirectAttributes redirectAttributes){
		// Only the modify date is set here; createDate stays as the form bound it.
		tag.setModifyDate(new Date());
		tagService.update(tag);
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:tagList.jhtml";
	}
	
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Message delete(Long[] ids) {
		tagService.batchDelete(ids);
		return SUCCESS_MESSAGE;
	}
	
	@ResponseBody
	@RequestMapping(value="/list",method = {RequestMethod.GET,RequestMethod.POST})
	public String list(Pageable pageable,String orderProperty, String orderDirection, ModelMap model,String name,String key,Integer typeClassId,Integer pageSize){
		// Sort settings from the request replace those on pageable; a null or zero pageSize keeps
		// pageable's own size, while any other value, negative included, is applied.
		pageable.setOrderProperty(orderProperty);
		pageable.setOrderDirection(Order.Direction.fromString(orderDirection));
		if(pageSize!=null&&pageSize!=0){
			pageable.setPageSize(pageSize);
		}
		Page<Tag> tagPage = tagService.findPage(name, key, typeClassId, pageable);
		Map<String ,Object> pageMap = new HashMap<String, Object>();
		pageMap.put("count", tagPage.getTotal());
		pageMap.put("pageCount", tagPage.getTotalPage());
		pageMap.put("currentPage", tagPage.getCurrentPage());
		pageMap.put("items", tagPage.getContent());
		return JsonUtils.toJson(pageMap);
	}
}
