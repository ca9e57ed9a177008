/*
 * Contract for setting a finance daily-rate range with the operator's details, and reading the
 * finance rate configuration.
 */
package cn.teldavel.yun.admin.fund.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.finance.vo.FinanceRateConfigVO;

public interface FundFinanceService {

	Message setDailyRate(String minDailyRate, String maxDailyRate, Long opId, String opName);

	FinanceRateConfigVO getFinanceRateConfigVO();

}
