// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): payment trade queries.
package cn.teldavel.pay.base.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.vo.PaymentTradeVO;

import java.util.Map;

public interface PaymentTradeRemote {

	/**
	 * Payments of one page. Keys: beginDate, endDate (Date or null), status, orderSn, sn (String,
	 * blank = any), pageSize, currentPage (int), systemNo.
	 */
	Page<PaymentTradeVO> queryPaymentTradeForPage(Map<String, Object> paramMap);

	/**
	 * One payment by its serial number (key sn); the map holds a boolean status that tells
	 * whether it was found.
	 */
	Map<String, Object> queryPayment(Map<String, Object> paramMap);
}
