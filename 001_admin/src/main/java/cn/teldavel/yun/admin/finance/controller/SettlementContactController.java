/*
 * Serves admin pages for merchant settlement contracts. list filters contracts by merchant code
 * and settlement period. When list is opened for one merchant, it puts that merchant's code in a
 * request attribute, which getParamMap lets override the merchantCode parameter. It also stores a
 * one-merchant list in the session, which the next add call uses and removes. create allows one
 * contract per merchant and update rewrites one, both finding the merchant id from the submitted
 * code, while settlement previews the next period and executeSettlement runs it.
 */
package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.SettlementContractService;
import cn.teldavel.yun.admin.finance.service.SettlementService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.finance.entity.SettlementContract;
import cn.teldavel.yun.core.finance.enums.PaymentDaysFlagEnum;
import cn.teldavel.yun.core.finance.enums.SettlementPeriodEnum;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller("adminSettleController")
@RequestMapping("/finance/settlement_contract_manager")
public class SettlementContactController extends BaseController {

	@Resource(name = "settlementContractServiceImpl")
	private SettlementContractService settlementContractService;
	@Resource(name = "merchantServiceImpl")
	private MerchantService merchantService;

	@Resource(name = "settlementServiceImpl")
	private SettlementService settlementService;
	
	
	@RequestMapping("/list")
	public String list(String merchantCode,Long merchantId, Integer settlementPeriod, Pageable pageable, ModelMap model,
			HttpServletRequest request, HttpSession session) {
		model.addAttribute("merchantCode", merchantCode);
		model.addAttribute("settlementPeriod", settlementPeriod);
		model.addAttribute("pageable", pageable);
		if (null == merchantId) {
			// Without a merchant every merchant is offered; with one, the merchant choice is
			// narrowed to it.
			model.addAttribute("merchantList", merchantService.getAll());
		}else{
			Merchant merchant = merchantService.get(merchantId);
			List<Merchant> merchantList = new ArrayList<>(1);
			merchantList.add(merchant);
			model.addAttribute("merchantList", merchantList);
			// Set as a request attribute so getParamMap filters by this merchant even when no
			// merchantCode parameter was sent.
			request.setAttribute("merchantCode", merchant.getCode());
			// Kept in the session for the next add request, which reads it once and removes it.
			session.setAttribute("merchantList", merchantList);
		}
		model.addAttribute("periodEnum", SettlementPeriodEnum.values());
		
		try {
			model.addAttribute("page", settlementContractService.queryForPage(getParamMap(request), pageable));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "/finance/settlement_contract_manager/contract_list";
	}

	/**
	 * Collects only non-blank filter and sort parameters, so absent ones add no condition; e.g.
	 * settlementPeriod="" and merchantCode="M1" yield a map holding just merchantCode.
	 */
	private Map<String, Object> getParamMap(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<>();
		if (StringUtils.isNotBlank(request.getParameter("settlementPeriod"))) {
			paramMap.put("settlementPeriod", request.getParameter("settlementPeriod"));
		}
		if (StringUtils.isNotBlank(request.getParameter("merchantCode"))) {
			paramMap.put("merchantCode", request.getParameter("merchantCode"));
		}
		//Order property
		if(StringUtil.isNotBlank(request.getParameter("orderProperty"))){
			paramMap.put("orderProperty", request.getParameter("orderProperty"));
		}
		// orderDirection is copied only when orderProperty is present, so a direction is never
		// passed without a property.
		if(StringUtil.isNotBlank(request.getParameter("orderProperty"))){
			paramMap.put("orderDirection", request.getParameter("orderDirection"));
		}
		// Runs last, so a merchant fixed by list replaces any merchantCode parameter.
		if(null!=request.getAttribute("merchantCode")){
			paramMap.put("merchantCode", request.getAttribute("merchantCode"));
		}
		return paramMap;
	}

	

	@RequestMapping("/back")
	public String back(Model model, HttpServletRequest request, HttpServletResponse response) {
		return "redirect:list.jhtml";
	}

	@RequestMapping("/edit")
	public String view(Long contractId, Model model, HttpServletRequest request, HttpServletResponse response) {
		model.addAttribute("merchantList", merchantService.getAll());
		model.addAttribute("periodEnum", SettlementPeriodEnum.values());
		model.addAttribute("paymentDaysFlag", PaymentDaysFlagEnum.values());
		// A non-null amount marks a fixed-amount contract, so the view gets checkFullAmount set to
		// checked.
		SettlementContract settlementContract = settlementContractService.get(contractId);
		// 判断是否定额
		if (null != settlementContract.getAmount()) {
			model.addAttribute("checkFullAmount", "checked");
		}
		model.addAttribute("settlementContract", settlementContract);
		return "/finance/settlement_contract_manager/contract_edit";
	}
	
	@RequestMapping(value = "/merchant_contract")
	public String merchant_contract(Long merchantId, Model model, HttpServletRequest request, HttpServletResponse response,HttpSession session) {
		// Stays null when no merchant is given, so the form opens empty with all merchants listed;
		// with a merchant, its existing contract, if any, is loaded by code.
		SettlementContract settlementContract= null;
		if (null == merchantId) {
			model.addAttribute("merchantList", merchantService.getAll());
		}else{
			Merchant merchant = merchantService.get(merchantId);
			List<Merchant> merchantList = new ArrayList<>(1);
			merchantList.add(merchant);
			model.addAttribute("merchantList", merchantList);
			settlementContract = settlementContractService.findByMerchantCode(merchant.getCode());
		}
		model.addAttribute("periodEnum", SettlementPeriodEnum.values());
		model.addAttribute("paymentDaysFlag", PaymentDaysFlagEnum.values());
		// 判断是否定额
		if(null != settlementContract && null != settlementContract.getAmount()){
			model.addAttribute("checkFullAmount", "checked");
		}
		model.addAttribute("settlementContract", settlementContract);
		return "/finance/settlement_contract_manager/merchant_contract_edit";
	}
	
	@RequestMapping("/add")
	public String add(Model model, HttpServletRequest request, HttpServletResponse response,HttpSession session) {
		// Uses the one-merchant list left in the session by list, then drops it so later add calls
		// show every merchant again.
		if( null == session.getAttribute("merchantList")){
			model.addAttribute("merchantList", merchantService.getAll());
		}else{
			model.addAttribute("merchantList", session.getAttribute("merchantList"));
			session.removeAttribute("merchantList");
		}
		
		model.addAttribute("periodEnum", SettlementPeriodEnum.values());
		model.addAttribute("paymentDaysFlag", PaymentDaysFlagEnum.values());
		return "/finance/settlement_contract_manager/contract_add";
	}
	
	@RequestMapping(value = "/settlement")
	@ResponseBody
	public String settlement(String merchantCode) {
		
		Map<String, Object> data = new HashMap<String, Object>();
		SettlementContract contract = settlementContractService.findByMerchantCode(merchantCode);
		
		// A preview is offered only after a previous period has ended; the next period's start and
		// end are shown as yyyy-MM-dd in the confirmation text.
		if( contract.getLastSettlementPeriodEndTime() != null ){
			String startTime = DateUtil.format(contract.getNextStartDate(), "yyyy-MM-dd");
			String endTime = DateUtil.format(contract.getNextEndDate(), "yyyy-MM-dd");
			data.put("content", "您要手动生成  "+startTime+"  至  "+endTime+"  这个账期的结算单吗？");
		}else{
			data.put("content", "上次结算时间为空，不能手动生成结算单");
		}
		
		return JsonUtils.toJson(data);
	}
	
	@RequestMapping(value = "/executeSettlement")
	@ResponseBody
	public String executeSettlement(String merchantCode) {
		Merchant merchant = merchantService.findByCode(merchantCode);
		Map<String, Object> data = new HashMap<String, Object>();
		int result = 0;
		// The service returns the number of settlement statements created, reported under the
		// data1 key.
		result = settlementService.settlement(merchant);
		data.put("data1", "成功生成了 " +result+" 张结算单!");
		return JsonUtils.toJson(data);
	}

	@RequestMapping("/create")
	public String create(SettlementContract settlementContract, Model model, RedirectAttributes redirectAttributes,
			HttpServletRequest request) {
		try {
			
			Merchant merchant = merchantService.findByCode(settlementContract.getMerchantCode());
			// One contract per merchant: if a contract already exists, creation stops with an
			// error flash before anything is saved.
			SettlementContract sc = settlementContractService.findByMerchantCode(merchant.getCode());
			if(sc!= null){
				super.addFlashMessage(redirectAttributes, Message.error("已经存在一张有效合同"));
				return "redirect:list.jhtml";
			}
			// The merchant id comes from the merchant found by code, not from the form.
			settlementContract.setMerchantId(merchant.getId());
			settlementContractService.createContract(settlementContract);
			super.addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		} catch (Exception e) {
			// Any failure, including an unknown merchant code, becomes a flash error carrying the
			// exception message; every path redirects to the list.
			super.addFlashMessage(redirectAttributes, Message.error(e.getMessage()));
		}
		return "redirect:list.jhtml";
	}

	@RequestMapping("/update")
	public String update(SettlementContract settlementContract, Model model, RedirectAttributes redirectAttributes,
			HttpServletRequest request) {
		
		try {
			Merchant merchant = merchantService.findByCode(settlementContract.getMerchantCode());
			// Same code-to-id step as create, without the duplicate-contract check.
			settlementContract.setMerchantId(merchant.getId());
			settlementContractService.updateeContract(settlementContract);
			super.addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		} catch (Exception e) {
			super.addFlashMessage(redirectAttributes, Message.error(e.getMessage()));
		}
		return "redirect:list.jhtml";
	}

}
