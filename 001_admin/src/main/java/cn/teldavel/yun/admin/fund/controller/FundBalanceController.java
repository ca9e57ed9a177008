/*
 * Serves the admin page for the balance daily rate. A GET puts the current configuration into the
 * model for the set view. A POST validates the submitted rates and passes them to
 * FundBalanceService along with the current admin. Every save outcome becomes a flash message
 * followed by a redirect back to the set page.
 */
package cn.teldavel.yun.admin.fund.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.fund.service.FundBalanceService;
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

@Controller("fundBalanceController")
@RequestMapping("/fund/balance")
public class FundBalanceController extends BaseController {
	/**
	 * Every exit of save uses this redirect, so failures also return the browser to the set page,
	 * where the flash message is shown.
	 */
	private static final String REDIRECT_SET = "redirect:set.jhtml";
	@Resource(name = "fundBalanceServiceImpl")
	private FundBalanceService fundBalanceService;
	@Resource(name = "adminServiceImpl")
	private AdminService adminService;
	
	@RequestMapping(value = "set", method = RequestMethod.GET)
	public String set(ModelMap model) {
		try {
			model.addAttribute("balanceRateConfig", fundBalanceService.getBalanceRateConfigVO());
		} catch(Exception ex) {
			ex.printStackTrace();
			// A failed load still renders the view, with a null config in place of the data.
			model.addAttribute("balanceRateConfig", null);
		}
		return "/fund/balance/set";
	}
	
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
			// Only the minimum is parsed and bounded here, and 0.001 itself passes. The string
			// check below ties the maximum to it. For example, min 0.0005 passes this test, but
			// max 0.0006 is then rejected.
			if(minDailyRateB.doubleValue() > 0.001) {
				addFlashMessage(redirectAttributes, Message.error("日利率设置必须少于0.001"));
				return REDIRECT_SET;
			}
			
			// The comparison is on the raw strings, so 0.001 and 0.0010 count as different.
			if(!minDailyRate.equals(maxDailyRate)) {
				addFlashMessage(redirectAttributes, Message.error("最小日利率必须与最大日利率相等"));
				return REDIRECT_SET;
			}
			
			Message msg = fundBalanceService.setDailyRate(
					minDailyRate, maxDailyRate, admin.getId(), admin.getUsername());
			addFlashMessage(redirectAttributes, msg);
		}  catch(Exception ex) {
			addFlashMessage(redirectAttributes, Message.error("修改日利率失败：" + ex.getMessage()));
			return REDIRECT_SET;
		}
		return REDIRECT_SET;
	}
}
