// Replacement of an outside API (trade server client, cn.teldavel.yun.remote.trade): recharge and salary handling.
package cn.teldavel.yun.remote.trade;

import cn.teldavel.basic.model.Message;

import java.util.Map;

public interface RechargeRemote {

	/**
	 * Handles a recharge order again. Keys: orderSn, auditerName.
	 */
	Message reaudit(Map<String, Object> paramMap);

	/**
	 * Pays the bills of a salary plan; a failure is thrown. Keys: salaryPlanId, auditerName.
	 */
	Message salary(Map<String, Object> paramMap);
}
