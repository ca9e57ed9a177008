// Replacement of an outside API (trade server client, cn.teldavel.yun.remote.trade): withdrawal handling.
package cn.teldavel.yun.remote.trade;

import cn.teldavel.basic.model.Message;

import java.util.Map;

public interface FinanceRemote {

	/**
	 * Looks up a cash withdrawal code (key serialNumber); on success the results memberId, assetNo
	 * and drawCashAmount are set.
	 */
	Message getDrawCashPlan(Map<String, Object> paramMap);

	/**
	 * Pays out a cash withdrawal. Keys: serialNumber, operator.
	 */
	Message drawCashCheck(Map<String, Object> paramMap);

	/**
	 * Records the result of a bank transfer. Keys: drawPlanId, transferResult (1 success, 0
	 * failure), transferSerial, operator, auditdesc.
	 */
	Message dealTransferPlan(Map<String, Object> paramMap);
}
