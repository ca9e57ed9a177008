/*
 * Exposes admin endpoints that each trigger one FundTaskService job by hand. The jobs produce
 * yesterday's rate, balance and income, once for the finance balance and once for the consumption
 * balance. The list action only returns the task page. Each of the six POST actions runs one job
 * and answers with a Message written to the response body. The controller keeps no state and
 * enforces no order between jobs, and it turns any exception into an error Message instead of an
 * HTTP error.
 */
package cn.teldavel.yun.admin.fund.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.admin.fund.service.FundTaskService;
import cn.teldavel.yun.admin.web.controller.BaseController;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("fundTaskController")
@RequestMapping("/fund/task")
public class FundTaskController extends BaseController{
	@Resource(name = "fundTaskServiceImpl")
	private FundTaskService fundTaskService;
	
	/**
	 * No model data is added; the page is rendered as is.
	 */
	@RequestMapping(value = "list", method = RequestMethod.GET)
	public String list(ModelMap model) {
		return "/fund/task/list";
	}
	
	/**
	 * Success here, as in every job action below, means only that the service call returned
	 * without throwing.
	 */
	@RequestMapping(value = "produceYesterdayFinanceRate", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayFinanceRate() {
		try {
			fundTaskService.produceYesterdayFinanceRate();
			return Message.success("生成昨日理财余额利率成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日理财余额利率失败了");
		}
	}
	
	/**
	 * Runs independently of the rate job above; nothing here checks that the rate for yesterday
	 * was produced first.
	 */
	@RequestMapping(value = "produceYesterdayFinance", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayFinance() {
		try {
			fundTaskService.produceYesterdayFinance();
			return Message.success("生成昨日理财余额成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日理财余额失败了");
		}
	}
	
	@RequestMapping(value = "produceYesterdayFinanceIncome", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayFinanceIncome() {
		try {
			fundTaskService.produceYesterdayFinanceIncome();
			return Message.success("生成昨日理财余额收益成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日理财余额收益失败了");
		}
	}
	
	/**
	 * The three consumption-balance actions mirror the three finance ones, each calling its own
	 * service method.
	 */
	@RequestMapping(value = "produceYesterdayBalanceRate", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayBalanceRate() {
		try {
			fundTaskService.produceYesterdayBalanceRate();
			return Message.success("生成昨日消费余额利率成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日消费余额利率失败了");
		}
	}
	
	@RequestMapping(value = "produceYesterdayBalance", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayBalance() {
		try {
			fundTaskService.produceYesterdayBalance();
			return Message.success("生成昨日消费余额成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日消费余额失败了");
		}
	}
	
	/**
	 * As in the other handlers, the error Message carries no exception detail; the stack trace
	 * goes only to standard error.
	 */
	@RequestMapping(value = "produceYesterdayBalanceIncome", method = RequestMethod.POST)
    @ResponseBody
	public Message produceYesterdayBalanceIncome() {
		try {
			fundTaskService.produceYesterdayBalanceIncome();
			return Message.success("生成昨日消费余额收益成功");
		} catch(Exception ex) {
			ex.printStackTrace();
			return Message.error("生成昨日消费余额收益失败了");
		}
	}
}
