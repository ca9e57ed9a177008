/*
 * Admin handlers for dynamic notices that belong to a merchant. A merchantId travels through the
 * list, the add form and every redirect, so each page stays on one merchant's notices. Save relies
 * on the service returning null when nothing was stored. Update first confirms that the merchant
 * exists, then catches any failure and sends the user back to the edit page with an error flash.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.DynamicMsgService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.merchant.entity.DynamicMsg;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 文件描述
 * 动态通知Controller
 *
 */

@RequestMapping("/merchant/dynamicMsg")
@Controller("dynamicMsgController")
public class DynamicMsgController extends BaseController {
	
	@Resource(name = "adminServiceImpl")
	private AdminService adminService;
	@Resource(name = "merchantServiceImpl")
	private MerchantService merchantService;
	@Resource(name = "dynamicMsgServiceImpl")
	private DynamicMsgService dynamicMsgService;

	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(Long merchantId,Pageable pageable, ModelMap model) {
		//根据当前用户判定是否有动态通知新增和删除的权限
		String mid = adminService.getCurrent().getmId();

		model.addAttribute("merchantId", merchantId);
		// Only a boolean reaches the view, not the mId itself, and a null or blank mId gives
		// false.
		model.addAttribute("mid",StringUtil.isNotBlank(mid));
		// The merchantId is passed through as given and may be null.
		model.addAttribute("page", dynamicMsgService.findPage(merchantId, pageable));
		return "/merchant/dynamicMsg/list";
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String add(Long merchantId, ModelMap model) {
		model.addAttribute("merchantId", merchantId);
		return "/merchant/dynamicMsg/add";
	}
	
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(DynamicMsg dynamicMsg,HttpServletRequest request,RedirectAttributes redirectAttributes) {
		// saveDynamicMsg returns null when nothing was stored.
		if (dynamicMsgService.saveDynamicMsg(dynamicMsg) == null) {
			addFlashMessage(redirectAttributes, ERROR_MESSAGE);
			// On failure the user returns to the add form for the same merchant.
			return "redirect:add.jhtml?merchantId=" + dynamicMsg.getMerchantId();
		}
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:list.jhtml?merchantId="+dynamicMsg.getMerchantId();
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String edit(Long id, ModelMap model) {
		DynamicMsg dynamicMsg = dynamicMsgService.get(id);
		model.addAttribute("dynamicMsg", dynamicMsg);
		return "/merchant/dynamicMsg/edit";
	}
	
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public String update(DynamicMsg dynamicMsg,HttpServletRequest request,RedirectAttributes redirectAttributes) {
		// The merchant is declared outside the try so the success redirect after the block can use
		// its id.
		Merchant pMerchant = null;

		try {
			pMerchant=merchantService.get(dynamicMsg.getMerchantId());
			// A missing merchant renders the error view directly, with no flash message and no
			// update.
			if(pMerchant == null){
				return "/common/error";
			}
			dynamicMsgService.updateDynamicMsg(dynamicMsg);
		} catch (Exception e) {
			e.printStackTrace();
			addFlashMessage(redirectAttributes, ERROR_MESSAGE);
			return "redirect:edit.jhtml?id=" + dynamicMsg.getId();
		}
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		// The redirect uses the stored merchant's id rather than the id from the form.
		return "redirect:list.jhtml?merchantId="+pMerchant.getId();
	}
	
	
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Message delete(Long[] ids) {
		// The result of batchDelete is not checked, so the reply is always the success message.
		dynamicMsgService.batchDelete(ids);
		return SUCCESS_MESSAGE;
	}
}
