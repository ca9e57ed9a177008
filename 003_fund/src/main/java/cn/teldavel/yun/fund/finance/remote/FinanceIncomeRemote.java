/*
 * Remote contract for income records: a paged query and a last-month list, both driven by maps of
 * string parameters.
 */
package cn.teldavel.yun.fund.finance.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.finance.vo.FinanceIncomdeVO;

import java.util.List;
import java.util.Map;

public interface FinanceIncomeRemote {

	Page<FinanceIncomdeVO> queryFinanceIncomdeVOForPage(Map<String, String> paramMap);
	
	List<FinanceIncomdeVO> getLastMonthFinanceIncomdes(Map<String, String> paramMap);
}
