/*
 * Remote contract for rates: it lists last month's rates, saves a rate configuration from string
 * parameters with a Message result, and reads the current configuration.
 */
package cn.teldavel.yun.fund.finance.remote;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.finance.vo.FinanceRateConfigVO;
import cn.teldavel.yun.fund.finance.vo.FinanceRateVO;

import java.util.List;
import java.util.Map;

public interface FinanceRateRemote {

	List<FinanceRateVO> getLastMonthFinanceRate();
	
	Message configFinanceRate(Map<String, String> paramMap);
	FinanceRateConfigVO getFinanceRateConfigVO();
}
