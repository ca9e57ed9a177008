/*
 * Contract for the admin payment-trade service: paged payment and refund searches by date range,
 * order number, status and sn, plus a single payment query by sn, each declared to throw any
 * exception.
 */
package cn.teldavel.yun.admin.payment.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.vo.PaymentTradeVO;
import cn.teldavel.pay.base.vo.RefundTradeVO;

import java.util.Date;
import java.util.Map;

public interface PaymentTradeService {
	Page<PaymentTradeVO> queryPaymentTradeForPage(Date beginDate, Date endDate, String orderSn, String status, String sn, int pageSize, int currentPage) throws Exception;
	
	Map<String, Object> queryPayment(String sn) throws Exception;
	
	Page<RefundTradeVO> queryRefundTradeForPage(Date beginDate, Date endDate, String orderSn, String status, String sn, int pageSize, int currentPage) throws Exception;
}
