// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): refund trade queries.
package cn.teldavel.pay.base.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.vo.RefundTradeVO;

import java.util.Map;

public interface RefundTradeRemote {

	/**
	 * Refunds of one page; same keys as PaymentTradeRemote.queryPaymentTradeForPage.
	 */
	Page<RefundTradeVO> queryRefundTradeForPage(Map<String, Object> paramMap);
}
