/*
 * Remote contract that returns one page of bill records, filtered by a map of string parameters.
 */
package cn.teldavel.yun.fund.finance.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.finance.vo.FinanceBillVO;

import java.util.Map;

public interface FinanceBillRemote {
	Page<FinanceBillVO> queryFinanceBillVOForPage(Map<String, String> paramMap);
}
