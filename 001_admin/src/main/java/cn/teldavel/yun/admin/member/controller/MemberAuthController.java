/*
 * Admin pages for members' real-name authentication. There is a paged list and a detail view
 * looked up by member id. A POST to the same view path records the review status and then
 * redirects back to the list with a success flash message.
 */
package cn.teldavel.yun.admin.member.controller;

import cn.teldavel.yun.admin.member.service.MemberAuthService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.member.entity.MemberAuth;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 
 * Class Name: MemberAuthController
 * 类功能说明：实名认证controller层类
 */
@Controller("adminMemberAuthController")
@RequestMapping(value = "/member/auth")
public class MemberAuthController extends BaseController{
	
	@Resource(name = "memberAuthServiceImpl")
	private MemberAuthService memberAuthService;
		/***
	     * 实名认证列表
	     * @param pageable
	     * @param model
	     * @return
	     */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(Pageable pageable, ModelMap model){
		model.addAttribute("page", memberAuthService.findPage(pageable));
		return "/member/auth/list";
	}
	
	/**
	 * description:实名认证查看
	*/ 
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public String view(Long memberId,ModelMap model) {
		// The lookup is by member id, not by the authentication record's own id, and the result
		// reaches the template under the name autonym.
		MemberAuth memberAutonym = memberAuthService.getAutonymByMemberId(memberId);
		model.addAttribute("autonym",memberAutonym);
		return "/member/auth/view";
	}
	
	@RequestMapping(value = "/view", method = RequestMethod.POST)
	public String view(Long memberId,@RequestParam(defaultValue = "2") Integer status,RedirectAttributes redirectAttributes) {
		// Arguments go as status first, then memberId; the success message is flashed without
		// checking any result from the update.
		memberAuthService.updateIsCheck(status, memberId);
		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:list.jhtml";
	}
}
