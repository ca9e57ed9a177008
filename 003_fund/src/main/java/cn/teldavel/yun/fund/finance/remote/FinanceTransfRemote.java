package cn.teldavel.yun.fund.finance.remote;

import cn.teldavel.basic.model.Message;

import java.util.Map;

/**
 * Apply takes String values but deal takes Object values, so the two maps are not interchangeable.
 */
public interface FinanceTransfRemote {
	/**
	 * 转账
	 * @param paramMap 参数集
	 * @return 交易结果
	 */
	Message applyFreezeFinance(Map<String, String> paramMap);
	
	/**
	 * 内部重置
	 * @param paramMap 参数集
	 * @return 交易结果
	 */
	Message dealFreezeFinance(Map<String, Object> paramMap);
}
