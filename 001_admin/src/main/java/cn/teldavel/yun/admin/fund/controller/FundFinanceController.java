/*
 * Serves the admin page for the finance daily rate range, in the same way as the balance page. The
 * difference is that the minimum must be strictly below the maximum rather than equal to it. A GET
 * loads the current configuration for the set view. A POST validates both rates and passes them,
 * with the current admin's id and username, to FundFinanceService. Every save result, including
 * errors, is delivered as a flash message before redirecting to the set page.
 */
package cn.teldavel.yun.admin.fund.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.fund.service.FundFinanceService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.admin.entity.Admin;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller("fundFinanceController")
@RequestMapping("/fund/finance")
public class FundFinanceController extends BaseController {
	private static final String REDIRECT_SET = "redirect:set.jhtml";
	@Resource(name = "adminServiceImpl")
	private AdminService adminService;
	@Resource(name = "fundFinanceServiceImpl")
	private FundFinanceService fundFinanceService;
	
	@RequestMapping(value = "set", method = RequestMethod.GET)
	public String set(ModelMap model) {
		// If loading fails, the page still renders with a null config, so the view must cope with
		// a missing value.
		try {
			model.addAttribute("financeRateConfig", fundFinanceService.getFinanceRateConfigVO());
		} catch(Exception ex) {
			ex.printStackTrace();
			model.addAttribute("financeRateConfig", null);
		}
		return "/fund/finance/set";
	}
	
	/**
	 * Checks run in order: logged-in admin, non-empty strings, parse and upper bound, then strict
	 * ordering. The first failure stops the save with its own flash message.
	 */
	@RequestMapping(value = "save", method = RequestMethod.POST)
	public String save(String minDailyRate, String maxDailyRate, ModelMap model, RedirectAttributes redirectAttributes) {
		Admin admin = adminService.getCurrent();
		if(admin == null) {
			addFlashMessage(redirectAttributes, Message.error("用户不存在"));
			return REDIRECT_SET;
		}

		if(StringUtil.isEmpty(minDailyRate) || StringUtil.isEmpty(maxDailyRate)) {
			addFlashMessage(redirectAttributes, Message.error("最小或最大日利率设置不正确"));
			return REDIRECT_SET;
		}
		try {
			BigDecimal minDailyRateB = new BigDecimal(minDailyRate);
			// The bound is inclusive: 0.001 passes and 0.0011 fails. Both rates are checked against
			// it.
			if(minDailyRateB.doubleValue() > 0.001 || new BigDecimal(maxDailyRate).doubleValue() > 0.001) {
				addFlashMessage(redirectAttributes, Message.error("日利率设置必须少于0.001"));
				return REDIRECT_SET;
			}
			
			// Reaching this line means maxDailyRate already parsed without error in the bound
			// check, so this second parse cannot throw.
			BigDecimal maxDailyRateB = new BigDecimal(maxDailyRate);
			// The ordering is strict: min 0.0005 with max 0.0005 is rejected, while 0.0004 with
			// 0.0005 goes on to be saved. Values are compared as doubles.
			if(minDailyRateB.doubleValue() >= maxDailyRateB.doubleValue()) {
				addFlashMessage(redirectAttributes, Message.error("最小日利率设置必须少于最大日利率"));
				return REDIRECT_SET;
			}
			
			// The service receives the raw strings, not the parsed values, and its returned
			// Message is shown unchanged.
			Message msg = fundFinanceService.setDailyRate(
					minDailyRate, maxDailyRate, admin.getId(), admin.getUsername());
			addFlashMessage(redirectAttributes, msg);
		}  catch(Exception ex) {
			addFlashMessage(redirectAttributes, Message.error("修改日利率失败：" + ex.getMessage()));
			return REDIRECT_SET;
		}
		return REDIRECT_SET;
	}
	
}
