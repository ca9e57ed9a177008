/*
 * Implements the payment trade service by packing each call's arguments into a string-keyed map
 * and passing it to a remote payment or refund interface, then returning the remote result
 * unchanged. The two paged searches build identical maps, including a fixed CLOUDPAY system
 * number. They differ only in which remote they call.
 */
package cn.teldavel.yun.admin.payment.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.enumeration.SystemNo;
import cn.teldavel.pay.base.remote.PaymentLogRemote;
import cn.teldavel.pay.base.remote.PaymentTradeRemote;
import cn.teldavel.pay.base.remote.QueryRemote;
import cn.teldavel.pay.base.remote.RefundTradeRemote;
import cn.teldavel.pay.base.vo.PaymentTradeVO;
import cn.teldavel.pay.base.vo.RefundTradeVO;
import cn.teldavel.yun.admin.payment.service.PaymentTradeService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * (支付交易管理) - service 接口实现类
 */
@Service("paymentTradeServiceImpl")
public class PaymentTradeServiceImpl implements PaymentTradeService {

	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Resource(name="paymentTradeRemote")
	private PaymentTradeRemote paymentTradeRemote;
	
	@Resource(name="paymentLogRemote")
	private PaymentLogRemote paymentLogRemote;
	
	@Resource(name="queryRemoteProxy")
	private QueryRemote queryRemote;
	
	@Resource(name="refundTradeRemote")
	private RefundTradeRemote refundTradeRemote;
	
	/* (non-Javadoc)
	 * @see cn.teldavel.yun.admin.payment.service.PaymentTradeService#queryPaymentTradeForPage(java.util.Date, java.util.Date, java.lang.String, java.lang.String, java.lang.String, int, int)
	 */
	@Override
	public Page<PaymentTradeVO> queryPaymentTradeForPage(Date beginDate, Date endDate,
			String orderSn, String status, String sn, int pageSize, int currentPage) throws Exception {
		// Every key is put even when its value is null, e.g. a null beginDate still goes out as
		// "beginDate" mapped to null, so the remote side decides how missing filters are treated.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		params.put("status", status);
		params.put("orderSn", orderSn);
		params.put("sn", sn);
		params.put("pageSize", pageSize);
		params.put("currentPage", currentPage);
		// Fixed to the CLOUDPAY code; no caller argument can change the system number the remote
		// receives.
		params.put("systemNo", SystemNo.CLOUDPAY.getCode());
		return this.paymentTradeRemote.queryPaymentTradeForPage(params);
	}

	/* (non-Javadoc)
	 * @see cn.teldavel.yun.admin.payment.service.PaymentTradeService#queryPayment(java.lang.String)
	 */
	@Override
	public Map<String, Object> queryPayment(String sn) throws Exception{
		// A single payment query sends only sn; unlike the paged searches, no system number is
		// added.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sn", sn);
		return paymentTradeRemote.queryPayment(params);
	}

	@Override
	public Page<RefundTradeVO> queryRefundTradeForPage(Date beginDate, Date endDate, String orderSn,
			String status, String sn, int pageSize, int currentPage) throws Exception {
		// Same keys and values as the payment search above; only the target, the refund remote,
		// differs.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		params.put("status", status);
		params.put("orderSn", orderSn);
		params.put("sn", sn);
		params.put("pageSize", pageSize);
		params.put("currentPage", currentPage);
		params.put("systemNo", SystemNo.CLOUDPAY.getCode());
		return this.refundTradeRemote.queryRefundTradeForPage(params);
	}

}
