/*
 * Contract for setting a balance daily-rate range with the operator's details, and reading the
 * balance rate configuration.
 */
package cn.teldavel.yun.admin.fund.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.balance.vo.BalanceRateConfigVO;

public interface FundBalanceService {

	Message setDailyRate(String minDailyRate, String maxDailyRate, Long opId, String opName);

	BalanceRateConfigVO getBalanceRateConfigVO();

}
