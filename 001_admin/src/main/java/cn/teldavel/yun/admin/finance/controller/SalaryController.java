/*
 * Serves admin pages for salary plans and their bills. A plan and its bills are created or
 * refilled from an uploaded file through saveSalaryPlanAndSalaryBills, which returns the rows it
 * could not import. save turns those rows into a DeclarationExcelView, while saveUpload and
 * updateUpload return them as JSON under errorList. load takes such a bill list as a JSON string
 * and renders it titled with the plan's subject, and checkSalary marks a plan audited only once it
 * has bills.
 */
package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.yun.admin.finance.service.SalaryBillsService;
import cn.teldavel.yun.admin.finance.service.SalaryPlanService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.admin.entity.Admin;
import cn.teldavel.yun.core.finance.entity.SalaryBills;
import cn.teldavel.yun.core.finance.entity.SalaryPlan;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller("salaryController")
@RequestMapping("/finance/salary")
public class SalaryController extends BaseController {

	@Resource(name = "salaryPlanServiceImpl")
	private SalaryPlanService salaryPlanService;

	@Resource(name = "adminServiceImpl")
	private AdminService adminService;

	@Resource(name = "salaryBillsServiceImpl")
	private SalaryBillsService salaryBillsService;

	/**
	 * Static so that getCollectionType, itself static, can reach its type factory; load also reads
	 * through it.
	 */
	public static final ObjectMapper mapper = new ObjectMapper();
	/**
	 * 列表
	 * 
	 * @param pageable
	 *            分页信息
	 * @param model
	 *            响应信息
	 * @return 页面信息
	 */
	@RequestMapping(value = { "/list" }, method = { RequestMethod.GET })
	public String list(Pageable pageable, ModelMap model) {
		model.addAttribute("page", salaryPlanService.findPage(pageable));

		return "/finance/salary/list";
	}

	/**
	 * 添加
	 * 
	 * @param model
	 * @return
	 */
	@RequestMapping(value = { "/add" }, method = { RequestMethod.GET })
	public String add(ModelMap model) {
		return "/finance/salary/add";
	}

	@RequestMapping(value = { "/save" }, method = { RequestMethod.POST })
	public ModelAndView save(SalaryPlan salaryPlan, MultipartFile batchImportFile,
			HttpServletRequest request, HttpServletResponse response,
			ModelMap model, RedirectAttributes redirectAttributes) {
		try {
			Admin admin = adminService.getCurrent();
			// The returned list holds the bills that failed to import; null or empty takes the
			// success branch.
			List<SalaryBills> list = salaryPlanService.saveSalaryPlanAndSalaryBills(admin, salaryPlan,batchImportFile);
			addFlashMessage(redirectAttributes, Message.success("添加成功"));
			if (list != null && list.size() > 0) {
				// Column properties of the rejected rows in export order: real name, account
				// number, salary amount and memo.
				String[] properties = { "realName", "accountNo", "salaryAmount","memo" };
				addFlashMessage(redirectAttributes, Message.error("部分数据导入失败，失败的请看下载的文件"));
				// On partial failure the answer is a view built from the rejected rows rather than
				// a redirect.
				return new ModelAndView(new DeclarationExcelView(properties, list),model);
			}else{
				addFlashMessage(redirectAttributes, Message.success("导入成功"));
				// Redirected, so the list page shows the flash message.
				return new ModelAndView("redirect:list.jhtml");
			}
		}catch (Exception e) {
			// Any exception becomes a flash error carrying its message and sends the user back to
			// the list.
			addFlashMessage(redirectAttributes, Message.error("导入失败："+ e.getMessage()));
			return new ModelAndView("redirect:list.jhtml");
		}
	}
	

	/**
	 * 删除salaryPlan
	 * 
	 * @param ids
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Message delete(Long[] ids) {
		salaryPlanService.batchDelete(ids);
		return SUCCESS_MESSAGE;
	}

	/**
	 * 审核
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = { "/checkSalary" }, method = { RequestMethod.POST })
	@ResponseBody
	public Message checkSalary(Long id) {
		if (id == null) {
			return ERROR_MESSAGE;
		}
		SalaryPlan salaryPlan = salaryPlanService.get(id);
		if (salaryPlan == null) {
			return ERROR_MESSAGE;
		}
		List<SalaryBills> list = salaryBillsService.getBillsByPlanId(id);
		// Auditing needs at least one bill for the plan; the plan is then stamped with audit
		// status 1, the current time and the current admin's id and username before being saved.
		if (list != null && list.size() > 0) {
			Admin admin = adminService.getCurrent();
			salaryPlan.setAuditStatus(1);
			salaryPlan.setAuditDate(new Date());
			salaryPlan.setAuditer(admin.getId());
			salaryPlan.setAuditerName(admin.getUsername());
			salaryPlanService.update(salaryPlan);
			return SUCCESS_MESSAGE;
		}else{
			return Message.error("该计划没有工资单");
		}
		
	}
	
	/**
	 * 生成工资单
	 * 
	 * @param id
	 * @param model
	 * @return
	 */
	@RequestMapping(value = { "/bulidSalaryBills" }, method = { RequestMethod.POST })
	@ResponseBody
	public Message bulidSalaryBills(Long id,ModelMap model) {
		if (id == null) {
			return ERROR_MESSAGE;
		}
		SalaryPlan salaryPlan = salaryPlanService.get(id);
		if (salaryPlan == null) {
			return ERROR_MESSAGE;
		}
		Admin admin = adminService.getCurrent();
		// Bill generation goes to the service with the admin's name, not the username that
		// checkSalary records, and the service's Message is returned unchanged.
		return salaryPlanService.bulidSalaryBills(id,admin.getName());
	}
	
	/**
	 * 工资单明细
	 * 
	 * @param id
	 * @param model
	 * @return
	 */
	@RequestMapping(value = { "/view" }, method = { RequestMethod.GET })
	public String view(Long id,ModelMap model) {
		// The plan and its bill list go to the view as the services return them.
		SalaryPlan salaryPlan = salaryPlanService.get(id);
		model.addAttribute("salaryPlan", salaryPlan);
		List<SalaryBills> list = salaryBillsService.getBillsByPlanId(id);
		model.addAttribute("salaryBills", list);
		return "/finance/salary/view";
	}
	
	@RequestMapping(value={"/saveUpload"},method={org.springframework.web.bind.annotation.RequestMethod.POST},produces={"text/html; charset=UTF-8"})
    @ResponseBody
    public String saveUpload(String subject,MultipartFile filepositive){
		Map<String, Object> data = new HashMap<String, Object>();
		try {
			Admin admin = adminService.getCurrent();
			// A new plan carrying only the subject goes through the same service path as save, so
			// the plan is created and the file imported in one call.
			SalaryPlan plan = new SalaryPlan();
			plan.setSubject(subject);
			List<SalaryBills> list = salaryPlanService.saveSalaryPlanAndSalaryBills(admin, plan,filepositive);
			if (list != null && list.size() > 0) {
				// With rejected rows the reply is a warning plus errorList, and the warning asks
				// whether to download them; otherwise it is a plain success message.
				data.put("message", Message.warn("薪资计划保存成功，部分工资单导入失败，是否下载失败的工资单？下载完成请点击页面返回按钮。"));
				data.put("errorList", list);
			} else {
				data.put("message", Message.success("保存成功"));
			}
		} catch (Exception e) {
			// Failures are reported through the message field only, with no errorList.
			data.put("message", Message.error(e.getMessage()));
		}
		return JsonUtils.toJson(data);
	}
	
	/**
	 * Builds a generic Jackson type, e.g. (ArrayList.class, SalaryBills.class) gives
	 * ArrayList<SalaryBills>, so readValue yields typed bills instead of maps.
	 */
	public static JavaType getCollectionType(Class<?> collectionClass,Class<?>... elementClasses) {
		return mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
	}
	
	
	@RequestMapping(value = { "/load" }, method = { RequestMethod.GET })
	public ModelAndView load(String date,HttpServletRequest request,
			HttpServletResponse response,
			ModelMap model, RedirectAttributes redirectAttributes) {
		try {
			JavaType javaType = getCollectionType(ArrayList.class, SalaryBills.class);
			// The date parameter carries a JSON array of bills, not a date.
			List<SalaryBills> list =  mapper.readValue(date, javaType);
			if (list != null && list.size() > 0) {
				// Only the first bill's planId is read; that plan's subject titles the export.
				SalaryPlan plan = salaryPlanService.get(list.get(0).getPlanId());
				String[] properties = { "realName", "accountNo", "salaryAmount","memo" };
				return new ModelAndView(new DeclarationExcelView(plan.getSubject(),null,properties,null,null,null, list,null), model);
			}else{
				// An empty list renders the plan list with a default Pageable; list returns a view
				// name, which ModelAndView wraps.
				return new ModelAndView(this.list(new Pageable(), model));
			}
			
		}catch (Exception e) {
			// Any parse or lookup failure lands on the same plan-list fallback as an empty list.
			return new ModelAndView(this.list(new Pageable(), model));
		}
	}
	
	
	@RequestMapping(value={"/updateUpload"},method={org.springframework.web.bind.annotation.RequestMethod.POST},produces={"text/html; charset=UTF-8"})
    @ResponseBody
    public String updateUpload(String subject,Long id,MultipartFile filepositive){
		Map<String, Object> data = new HashMap<String, Object>();
		try {
			Admin admin = adminService.getCurrent();
			// Edits reuse the stored plan, change its subject and run it through the same import
			// service as creation; an id with no plan fails inside the try and is reported as an
			// error message.
			SalaryPlan plan = salaryPlanService.get(id);
			plan.setSubject(subject);
			List<SalaryBills> list = salaryPlanService.saveSalaryPlanAndSalaryBills(admin, plan,filepositive);
			if (list != null && list.size() > 0) {
				data.put("message", Message.warn("薪资计划修改，部分工资单导入失败，是否下载失败的工资单？下载完成请点击页面返回按钮。"));
				data.put("errorList", list);
			} else {
				data.put("message", Message.success("修改成功"));
			}
		} catch (Exception e) {
			data.put("message", Message.error(e.getMessage()));
		}
		return JsonUtils.toJson(data);
	}
	
	@RequestMapping(value = {"/getSalaryBillsInfo"}, method = {RequestMethod.POST})
    @ResponseBody
    public String getSalaryBillsInfo(Long id,ModelMap model) {
		Map<String, Object> map = new HashMap<>();
		// A missing id returns an error message and no billsList; otherwise the plan's bills are
		// returned under billsList with a pass message.
		if (id == null) {
			map.put("message", Message.error("薪资计划为空"));
			return JsonUtils.toJson(map);
		}
		List<SalaryBills> list = salaryBillsService.getBillsByPlanId(id);
		map.put("message", Message.success("pass"));
		map.put("billsList",list);
		return JsonUtils.toJson(map);
	}
}
