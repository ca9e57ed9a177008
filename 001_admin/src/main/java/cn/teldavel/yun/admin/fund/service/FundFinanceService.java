package cn.teldavel.yun.admin.fund.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.finance.vo.FinanceRateConfigVO;

public interface FundFinanceService {

	Message setDailyRate(String minCount, String maxCount, Long opId, String opName);

	FinanceRateConfigVO getFinanceRateConfigVO();

}
