/*
 * Admin outbox for member messages. It covers a paged list, bulk delete, composing and sending or
 * saving as a draft, viewing a sent message, and reopening a draft for editing. Sending passes the
 * draft and add flags plus the caller's IP to MemberMessageService. check_mobile asks
 * MemberService whether a mobile is registered.
 */
package cn.teldavel.yun.admin.member.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.IpUtils;
import cn.teldavel.yun.admin.member.service.MemberMessageService;
import cn.teldavel.yun.admin.member.service.MemberService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.member.entity.MemberMessage;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * @ClassName:MessageController
 * @description:Admin与客户之间站内信controller层
 */
@Controller("adminMessageController")
@RequestMapping(value = "/member/message")
public class MessageController extends BaseController{
	
	@Resource(name = "memberMessageServiceImpl")
	private MemberMessageService memberMessageService;
	@Resource(name = "memberServiceImpl")
	private MemberService memberService;
	
	/**
	 * @methodName: list
	 * @description:站内信发件箱
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(Pageable pageable, ModelMap modelMap){
		modelMap.addAttribute("page", memberMessageService.findPage(pageable));
		return "/member/message/list";
	}
	
	/**
	 * @methodName: delete
	 * @description:批量删除信息
	 */
	@RequestMapping(value = "delete", method = RequestMethod.POST)
	public @ResponseBody Message delete(Long[] ids) {
		// A null ids array skips deletion but still reports success.
		if (ids != null) {
			memberMessageService.batchDelete(ids);
		}
		return SUCCESS_MESSAGE;
	}
	
	/**
	 * @methodName: send
	 * @description:发送信息
	 */
	@RequestMapping(value = "/send", method = RequestMethod.GET)
	public String send(Model model) {
		return "/member/message/send";
	}
	
	/**
	 * @methodName: send
	 * @description:确认发送信息
	 */
	@RequestMapping(value = "/send", method = RequestMethod.POST)
	public String send(MemberMessage memberMessage, @RequestParam(defaultValue = "false")Boolean isDraft,@RequestParam(defaultValue = "true") Boolean isAdd,HttpServletRequest request,RedirectAttributes redirectAttributes) {
		try {
			memberMessageService.sendMessage(memberMessage, isDraft, isAdd, IpUtils.getIpAddr(request));
			addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
			return "redirect:list.jhtml";
		} catch (Exception e) {
			// Failures flash the exception text but render the error view directly rather than
			// redirecting.
			addFlashMessage(redirectAttributes, Message.error("发送消息失败：" + e.getMessage()));
			return "/common/error";
		}
	}
	
	
	/**
	 * @methodName: view
	 * @description:查看发出消息
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public String view(Long id, Model model) {
		MemberMessage message= memberMessageService.get(id);
		// The template reads the message under the name adminMessage.
		model.addAttribute("adminMessage", message);
		return "/member/message/view";
	}
	
	
	
	/**
	 * @methodName: edit
	 * @description:编辑草稿箱消息
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String edit(Long id, String mobile ,ModelMap modelMap) {
		// The mobile comes from the request, not from the loaded message, and both go to the draft
		// template.
		MemberMessage message= memberMessageService.get(id);
		modelMap.addAttribute("message", message);
		modelMap.addAttribute("mobile", mobile);
		return "/member/message/draft";
	}
	
	
	
	/**
	 * @methodName: checkmobile
	 * @description:验证手机号是否存在
	 */
	@RequestMapping(value = "/check_mobile",method = RequestMethod.GET)
	public @ResponseBody boolean checkmobile(String mobile) {
		// Unlike the member controller's check of the same name, true here means the mobile is
		// already registered.
		if(StringUtils.isEmpty(mobile)){
			return false;
		}
		if(memberService.isExistsByMobile(mobile)){
			return true;
		}
		return false;
	}
	
}
