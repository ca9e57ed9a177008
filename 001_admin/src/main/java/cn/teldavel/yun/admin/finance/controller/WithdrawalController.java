/*
 * Admin web endpoints for reviewing and paying out member withdrawal requests through
 * WithdrawalPlanService. Pages list and show plans; audit moves a bank-transfer request from apply
 * status to handle status, after which handle_success or handle_fail records the transfer outcome
 * under the current admin's username. Handled plans can be exported to an Excel sheet, and an
 * uploaded result sheet is processed by the service, with any rows it returns sent back as a
 * downloadable sheet. Cash draws use load to look a plan up by serial number and check to complete
 * it, both through the service.
 */
package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.WithdrawalPlanService;
import cn.teldavel.yun.admin.member.service.MemberAuthService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.AdminExcelView;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;
import cn.teldavel.yun.core.member.entity.MemberAuth;
import cn.teldavel.yun.core.member.enums.WithdrawalPlanStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller("withdrawalController")
@RequestMapping("/finance/withdrawal")
public class WithdrawalController extends BaseController {
    @Resource(name = "withdrawalPlanServiceImpl")
    private WithdrawalPlanService withdrawalPlanService;
    @Resource(name = "adminServiceImpl")
    private AdminService adminService;
    @Resource(name = "memberAuthServiceImpl")
    private MemberAuthService memberAuthService;
    /**
     * planStatus may be null and is passed unchanged to findPage. It is echoed back with every
     * WithdrawalPlanStatus value so the view can render the status filter.
     */
    @RequestMapping(value = "list", method = RequestMethod.GET)
    public String list(Integer planStatus, Pageable pageable, ModelMap model) {
        model.addAttribute("pageable", pageable);
        model.addAttribute("page", withdrawalPlanService.findPage(planStatus, pageable));
        model.addAttribute("planStatusEnum", WithdrawalPlanStatus.values());
        model.addAttribute("planStatus", planStatus);
        return "/finance/withdrawal/list";
    }
    @RequestMapping(value = "detail", method = RequestMethod.GET)
    public String detail(Long planId, ModelMap model) {
        // No null check here: an unknown planId puts a null "plan" into the model and the detail
        // view still renders.
        WithdrawalPlan withdrawalPlan = withdrawalPlanService.get(planId);
        model.addAttribute("plan", withdrawalPlan);
        return "/finance/withdrawal/detail";
    }
    @RequestMapping(value = "audit", method = RequestMethod.POST)
    @ResponseBody
    public Message audit(Long planId) {
        // The checks run in this order: the plan exists, its withType is 1 (bank transfer), and
        // its status is PLAN_APPLY. For example, a plan already in PLAN_HANDLE gets an error and
        // is not audited again.
        WithdrawalPlan withdrawalPlan = withdrawalPlanService.get(planId);
        if (withdrawalPlan == null) {
            return Message.error("该提款申请不存在");
        }
        if (withdrawalPlan.getWithType() != 1) {
            return Message.error("仅限审核银行转账的申请");
        }
        if (withdrawalPlan.getPlanStatus() != WithdrawalPlanStatus.PLAN_APPLY.getCode()) {
            return Message.error("非申请状态不能进行审核操作");
        }
        // Only the modify date and status change here; the transfer itself is done outside this
        // code, and the result is recorded later through handle_success or handle_fail.
        withdrawalPlan.setModifyDate(new Date());
        withdrawalPlan.setPlanStatus(WithdrawalPlanStatus.PLAN_HANDLE.getCode());
        withdrawalPlanService.update(withdrawalPlan);
        return Message.success("审核成功，处理转账后请处理结果");
    }
    @RequestMapping(value = "handle_success", method = RequestMethod.POST)
    @ResponseBody
    public Message handle_success(Long transferPlanId, String transferAccountSn, String successMsg) {
        // Both handle endpoints reject a missing id before reaching the service. The service
        // builds the returned Message itself, and any exception is logged and reported as one
        // generic error.
        if (transferPlanId == null) {
            return Message.error("转账申请ID为空");
        }
        if (StringUtil.isBlank(transferAccountSn)) {
            return Message.error("请填写转账操作流水号");
        }
        // The current admin's username is passed to the service with the outcome.
        String adminName = adminService.getCurrentUsername();
        try {
            return withdrawalPlanService.handleSuccess(transferPlanId, transferAccountSn, successMsg, adminName);
        } catch (Exception e) {
            logger.error("更新转账申请状态异常", e);
            return Message.error("更新转账申请状态异常");
        }
    }
    @RequestMapping(value = "handle_fail", method = RequestMethod.POST)
    @ResponseBody
    public Message handle_fail(Long transferPlanId, String failMsg) {
        if (transferPlanId == null) {
            return Message.error("转账申请ID为空");
        }
        // A failure must carry a non-blank reason, while successMsg in handle_success may be
        // blank.
        if (StringUtil.isBlank(failMsg)) {
            return Message.error("请填写转账操作失败的原因");
        }
        String adminName = adminService.getCurrentUsername();
        try {
            return withdrawalPlanService.handleFail(transferPlanId, failMsg, adminName);
        } catch (Exception e) {
            logger.error("更新转账申请状态异常", e);
            return Message.error("更新转账申请状态异常");
        }
    }
    @RequestMapping("/exportHandle")
    @ResponseBody
    public ResponseEntity<?> exportHandle(HttpServletRequest request) {
        // The same drawal_handle_list template is used as the .xls for the failed-rows sheet in
        // handleResultImport.
        String templateName = "drawal_handle_list";
        String excelName = "转账申请";
        Map<String, Object> params = new HashMap<String, Object>();
        List<WithdrawalPlan> list = withdrawalPlanService.findPlanByHandle();
        // Keys are "row-column" cells, with rows counted from 2. The first plan fills "2-1" to
        // "2-8", the second "3-1" to "3-8", and so on.
        int i = 2;
        for (WithdrawalPlan plan : list) {
            params.put(i + "-1", plan.getId().toString());
            params.put(i + "-2", plan.getMobile());
            params.put(i + "-3", plan.getRealName());
            params.put(i + "-4", plan.getAssetNo());
            // setScale(2) pads the amount to two decimals, so 5 becomes 5.00.
            params.put(i + "-5", plan.getDrawAmount().setScale(2));
            params.put(i + "-6", plan.getBankName());
            params.put(i + "-7", plan.getAccountNo());
            params.put(i + "-8", plan.getAccountName());
            i++;
        }
        // The download name gets "_" plus the current date-time appended, so repeated exports have
        // distinct names.
        return super.exportExcel(request, templateName, "_" + DateUtil.formatCurrentDateTime(), params,excelName);
    }
    @RequestMapping(value = "/handle_result_import", method = RequestMethod.POST)
    public ModelAndView handleResultImport(RedirectAttributes redirectAttributes, MultipartFile handleImportFile, ModelAndView modelView, ModelMap model) {
        // A request with no file goes straight back to the list with an error flash message,
        // without calling the service.
        if (handleImportFile == null) {
            super.addFlashMessage(redirectAttributes, Message.error("没有发现导入的处理结果"));
            modelView.setViewName("redirect:list.jhtml");
            return modelView;
        }
        String adminName = adminService.getCurrentUsername();
        try {
            String templateUrl = "/WEB-INF/exporttemplate/drawal_handle_list.xls";
            String excelName = "导入处理失败的数据";
            // An empty result map means every row was accepted, and the page redirects with a
            // success message. Any entries are rendered into the handle-list template as an Excel
            // download instead of redirecting.
            Map<String, Object> result = withdrawalPlanService.handleImport(handleImportFile, adminName);
            if (result.size() > 0) {
                modelView.setView(new AdminExcelView(excelName, templateUrl, result));
            } else {
                super.addFlashMessage(redirectAttributes, Message.success("转账处理结果导入成功"));
                modelView.setViewName("redirect:list.jhtml");
            }
            return modelView;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's own message is appended to the flash text so the admin sees the
            // cause after the redirect.
            super.addFlashMessage(redirectAttributes, Message.error("保存处理结果异常，" + e.getMessage()));
            modelView.setViewName("redirect:list.jhtml");
            return modelView;
        }
    }
    @RequestMapping(value = "drawCash", method = RequestMethod.GET)
    public String drawCash(Integer planStatus, Pageable pageable, ModelMap model) {
        // The parameters are ignored; the page only returns the cash-draw view, which then calls
        // load and check.
        return "/finance/withdrawal/cash";
    }
    @RequestMapping(value = "load", method = RequestMethod.POST)
    @ResponseBody
    public Message load(String serialNumber) {
        try {
            // A null plan is reported as a missing or expired code. The member's identity record
            // is attached only when one is found, so callers must handle a result without "auth".
            WithdrawalPlan plan = withdrawalPlanService.getDrawCashPlan(serialNumber);
            if (plan == null) {
                return Message.error("该提款码不存在或已失效");
            } else {
                MemberAuth auth = memberAuthService.getAutonymByMemberId(plan.getMemberId());
                Message success = Message.success("成功").addResult("plan", plan);
                if(auth != null) {
                    success.addResult("auth", auth);
                }
                return success;
            }
        } catch (Exception e) {
            logger.error("提款串号验证异常!", e);
            return Message.error("提款串号验证异常!");
        }
    }
    @RequestMapping(value = "check", method = RequestMethod.POST)
    @ResponseBody
    public Message check(String serialNumber) {
        String adminName = adminService.getCurrentUsername();
        try {
            // The serial number is passed to the service unvalidated, together with the admin
            // name; the service decides the outcome and its Message is returned as is.
            return withdrawalPlanService.check(serialNumber, adminName);
        } catch (Exception e) {
            logger.error("提款串号验证异常!", e);
            return Message.error("提款串号验证异常!");
        }
    }
}
