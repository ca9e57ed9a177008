/*
 * Remote contract with a single entry point that takes string parameters and returns a Message
 * result.
 */
package cn.teldavel.yun.fund.finance.remote;

import cn.teldavel.basic.model.Message;

import java.util.Map;

public interface FinanceReqRemote {
	
	/**
	 * 充值和提现的申请与审核
	 * @return 交易结果
	 */
	Message change(Map<String, String> paramMap);
}
