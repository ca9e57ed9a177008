/*
 * Spring MVC controller for the admin payment-trade pages: plain GET handlers return view names,
 * and the Ajax handlers turn request parameters into calls on the payment trade service. Date
 * strings are parsed before the service is called. Any failure is printed rather than rethrown, so
 * the data handlers answer with a null page or a false status instead of an error.
 */
package cn.teldavel.yun.admin.payment.controller;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.enumeration.PaymentProcessStatus;
import cn.teldavel.pay.base.vo.PaymentTradeVO;
import cn.teldavel.pay.base.vo.RefundTradeVO;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.payment.service.PaymentTradeService;
import cn.teldavel.yun.admin.web.controller.BaseController;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * (支付交易管理) - controller
 */
@Controller("paymentTradeController")
@RequestMapping("/admin/payment/paymentTrade")
public class PaymentTradeController extends BaseController {

	/**
	 * 支付交易管理 serivice 实现类
	 */
	@Resource(name = "paymentTradeServiceImpl")
	private PaymentTradeService paymentTradeService;
	
	@RequestMapping("/list")
	public String list(ModelMap model) {
		return "/payment/payment_trade/list";
	}
	
	/**
	 * Both the fail list and the deal list below put the FAIL status code into the model as
	 * "status" for their views.
	 */
	@RequestMapping(value="/failList", method=RequestMethod.GET)
	public String failList(ModelMap model) {
		model.put("status", PaymentProcessStatus.FAIL.getCode());
		return "/payment/payment_trade/fail_list";
	}
	
	@RequestMapping(value="/dealList", method=RequestMethod.GET)
	public String dealList(ModelMap model) {
		model.put("status", PaymentProcessStatus.FAIL.getCode());
		return "/payment/payment_trade/deal_list";
	}
	
	/**
	 * beginDate, endDate, orderSn, status and sn are required request parameters, so Spring
	 * rejects a request that omits one before this runs; pageSize and currentPage default to 10
	 * and 1.
	 */
	@RequestMapping(value = "/listAjax", method = RequestMethod.GET)
	@ResponseBody
	public String listAjax(@RequestParam("beginDate") String beginDate,
		@RequestParam("endDate") String endDate,
		@RequestParam("orderSn") String orderSn, 
		@RequestParam("status") String status,
		@RequestParam("sn") String sn,
		@RequestParam(value = "pageSize", required = false, defaultValue="10")int pageSize,
		@RequestParam(value = "currentPage", required = false, defaultValue="1")int currentPage
		) {
		Page<PaymentTradeVO> pagePaymentTrade = null;
		try {
			// Both dates are parsed with the year-to-second pattern; a parse failure skips the
			// service call and goes to the catch below.
			Date beginDt = DateUtil.stringToYYYYMMDDHHMMSS(beginDate);
			Date endDt = DateUtil.stringToYYYYMMDDHHMMSS(endDate);
			pagePaymentTrade = paymentTradeService.queryPaymentTradeForPage(beginDt,endDt, orderSn, status,sn, pageSize, currentPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// If anything above threw, pagePaymentTrade is still null, and that null is what gets
		// serialised.
		return JsonUtils.toJson(pagePaymentTrade);
	}
	
	@RequestMapping(value="/queryPayment", method=RequestMethod.GET)
	@ResponseBody
	public Map<String, Object> queryPayment(String sn){
		try {
			return paymentTradeService.queryPayment(sn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the service threw; the caller gets a map whose status is false in
		// place of the remote result.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("status", false);
		return map;
	}
	
	@RequestMapping("/refundTradeList")
	public String refundTradeList(ModelMap model) {
		return "/payment/refunds_trade/list";
	}
	
	@RequestMapping(value = "/listRefundAjax", method = RequestMethod.GET)
	@ResponseBody
	public String listRefundAjax(@RequestParam("beginDate") String beginDate,
		@RequestParam("endDate") String endDate,
		@RequestParam("orderSn") String orderSn, 
		@RequestParam("status") String status,
		@RequestParam("sn") String sn,
		@RequestParam(value = "pageSize", required = false, defaultValue="10")int pageSize,
		@RequestParam(value = "currentPage", required = false, defaultValue="1")int currentPage
		) {
		// Same flow as listAjax, but against refund trades; a failure again leaves the page null
		// for serialisation.
		Page<RefundTradeVO> pageRefundTrade = null;
		try {
			Date beginDt = DateUtil.stringToYYYYMMDDHHMMSS(beginDate);
			Date endDt = DateUtil.stringToYYYYMMDDHHMMSS(endDate);
			pageRefundTrade = paymentTradeService.queryRefundTradeForPage(beginDt,endDt, orderSn, status, sn, pageSize, currentPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return JsonUtils.toJson(pageRefundTrade);
	}

}
