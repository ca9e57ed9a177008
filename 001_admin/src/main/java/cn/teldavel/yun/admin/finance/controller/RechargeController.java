/*
 * Serves admin pages for recharge orders: list pages one member's orders or all orders, detail
 * shows one order plus its payment stream when the order has a payment serial number, and rehandle
 * reprocesses an order by serial number for the current admin. The string "findAll" goes from list
 * into the view and comes back to detail as a request parameter. It tells detail whether the page
 * was reached from the all-orders list.
 */
package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.RechargeOrderService;
import cn.teldavel.yun.admin.finance.service.RechargePaymentStreamService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;
import cn.teldavel.yun.core.finance.entity.RechargePaymentStream;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("rechargeController")
@RequestMapping("/finance/recharge")
public class RechargeController extends BaseController {

	@Resource(name = "rechargeOrderServiceImpl")
	private RechargeOrderService rechargeOrderService;
	@Resource(name = "rechargePaymentStreamServiceImpl")
	private RechargePaymentStreamService rechargePaymentStreamService;
	@Resource(name = "adminServiceImpl")
	private AdminService adminService;
	
	/**
	 * Marker placed in the model when no member is chosen; detail compares its findAll parameter
	 * against this value.
	 */
	private static final String FINDALL = "findAll";

	/**
	 * 充值单列表查看
	 * 
	 * @param memberId
	 *            所属会员ID,为空时是会员列表
	 * @param pageable
	 *            分页对象
	 * @param model
	 *            响应对象
	 * @return
	 */
	@RequestMapping(value = "list", method = RequestMethod.GET)
	public String list(Long memberId, Pageable pageable, ModelMap model) {
		model.addAttribute("pageable", pageable);
		model.addAttribute("page", rechargeOrderService.findPage(memberId,
				pageable));
		// A member id keeps the view scoped to that member; otherwise the findAll marker is
		// exposed so links into detail can carry it.
		if (null != memberId && !"".equals(memberId)) {
			model.addAttribute("memberId", memberId);
		} else {
			model.addAttribute("findAll", FINDALL);
		}
		return "/finance/recharge/list";
	}

	/**
	 * 查看是否被打款
	 * 
	 * @param orderId
	 *            订单ID
	 * @param findAll
	 *            为"findAll"时来自全部列表
	 * @param model
	 *            响应对象
	 * @return
	 */
	@RequestMapping(value = "detail", method = RequestMethod.GET)
	public String detail(Long orderId, String findAll, ModelMap model) {
		RechargeOrder rechargeOrder = rechargeOrderService.get(orderId);
		if (rechargeOrder != null) {
			model.addAttribute("recharge", rechargeOrder);
		}
		// The payment stream is looked up by the order's payment serial number, so an order
		// without one shows no payment section.
		if (rechargeOrder != null
				&& StringUtil.isNotBlank(rechargeOrder.getPaymentSn())) {
			RechargePaymentStream rechargePaymentStream = rechargePaymentStreamService
					.getPaymentStreamBySn(rechargeOrder.getPaymentSn());
			if (rechargePaymentStream != null) {
				model.addAttribute("payment", rechargePaymentStream);
			}
		}
		// Both branches render the same view; the marker only decides whether memberId is added,
		// which happens when the request did not come from the all-orders list and the order
		// exists.
		if (StringUtil.isNotEmpty(findAll)&&FINDALL.equals(findAll)) {
			return "/finance/recharge/detail";
		} else {
			if (rechargeOrder != null) {
				model.addAttribute("memberId", rechargeOrder.getMemberId());
			}
			return "/finance/recharge/detail";
		}
	}

	/**
	 * 重新处理充值单
	 * 
	 * @param orderSn
	 * @return
	 */
	@RequestMapping(value = "rehandle", method = RequestMethod.POST)
	@ResponseBody
	public Message rehandle(String orderSn) {
		String adminName = adminService.getCurrentUsername();
		try {
			// Exceptions from the service are logged and turned into an error Message, so the JSON
			// caller gets a Message rather than an error page.
			return rechargeOrderService.rehandle(orderSn, adminName);
		} catch (Exception e) {
			logger.error("待处理订单充值失败!", e);
			return Message.error("待处理订单充值接口调用失败!");
		}
	}
}
