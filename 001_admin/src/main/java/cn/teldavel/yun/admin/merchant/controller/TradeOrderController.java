/*
 * Serves the admin trade order screens. list only renders the page and passes an optional
 * merchantCode to the view as a request attribute. The rows come from tradeList, which hands the
 * paging values and every filter string to MerchantTradeOrderService and returns the page as JSON
 * with count, pageCount, currentPage and items. tradeView shows one order by its trade number,
 * together with its payment log and the server's current time.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.merchant.service.MerchantTradeOrderService;
import cn.teldavel.yun.admin.merchant.service.TradePaymentLogService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.merchant.vo.MemberTradeDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 交易订单
 * @ClassName: TradeOrderController 
 */
@Controller("tradeOrderController")
@RequestMapping(value = "/merchant/tradeorder")
public class TradeOrderController extends BaseController {

	@Resource(name="merchantTradeOrderServiceImpl")
	private MerchantTradeOrderService tradeorderService;
	
	@Resource(name="merchantServiceImpl")
	private MerchantService merchantService;
	
	@Resource(name="tradePaymentLogServiceImpl")
	private TradePaymentLogService paymentlogService;

	/**
	 * 
	 * @Title: list 
	 * @Description: 获取交易订单信息
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(HttpServletRequest request,String merchantCode) {
		request.setAttribute("merchantCode", merchantCode);

		return "/merchant/tradeorder/list";
	}

	
	/**
	 * 
	 * @Title: tradeList 
	 * @Description: 分页查询交易订单,返回JSON
	 */
	@ResponseBody
	@RequestMapping(value="/tradeList",method = RequestMethod.GET)
	public String tradeList(Pageable pageable,ModelMap model,HttpServletRequest request,String tradeNo,String mobile,String assetType,String hasRefund,String nickName,
			String createTime,String endTime,String tradeState,String merchantCode,String orderProperty,String orderDirection){
		
		Map<String,Object> pageMap = new HashMap<String, Object>();
		// Page number and size come from pageable, while sorting travels as the raw orderProperty
		// and orderDirection strings, not through pageable.
		Integer pageNumber = pageable.getPageNumber();
		Integer pageSize = pageable.getPageSize();
		
		Page<MemberTradeDetail> tradePage = tradeorderService.findTradeOrder(pageNumber,pageSize,tradeNo,mobile,assetType,
				hasRefund,nickName,createTime,endTime,tradeState,merchantCode,orderProperty,orderDirection);

		// The same four JSON keys are used by the tag list endpoint, so one front-end table script
		// can read both.
		pageMap.put("count",tradePage.getTotal());
		pageMap.put("pageCount",tradePage.getTotalPage());
		pageMap.put("currentPage",tradePage.getCurrentPage());
		pageMap.put("items", tradePage.getContent());

		return JsonUtils.toJson(pageMap);
	}
	
	@RequestMapping(value = "/tradeView", method = RequestMethod.GET)
	public String tradeView(HttpServletRequest request,String tradeNo) {
		//获取当前服务器时间
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatted in the server's default time zone with a 24-hour clock, so two in the
		// afternoon appears as 14:00:00.
		String datetime = dateFormat.format(Calendar.getInstance().getTime()); 
		
		request.setAttribute("currentTime", datetime);
		// Both lookups use the same tradeNo with no existence check here, so the view receives
		// whatever the services return.
		request.setAttribute("tradeorder", tradeorderService.getTradeOrderByNo(tradeNo));
		request.setAttribute("paymentLog", paymentlogService.findTradePaymentLogByTradeNo(tradeNo));

		return "/merchant/tradeorder/view";
	}
}
