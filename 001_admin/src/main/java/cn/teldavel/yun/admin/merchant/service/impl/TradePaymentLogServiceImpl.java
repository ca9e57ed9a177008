/*
 * Admin-side service for trade payment logs that inherits the generic base service and returns the
 * logs the injected payment-log DAO finds for a given trade number.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.merchant.service.TradePaymentLogService;
import cn.teldavel.yun.core.merchant.dao.TradePaymentLogDao;
import cn.teldavel.yun.core.merchant.entity.TradePaymentLog;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("tradePaymentLogServiceImpl")
public class TradePaymentLogServiceImpl extends BaseServiceImpl<TradePaymentLog, Long> implements TradePaymentLogService {

	@Resource(name="tradePaymentLogDaoImpl")
	private TradePaymentLogDao paymentLogDao;

	@Override
	public List<TradePaymentLog> findTradePaymentLogByTradeNo(String tradeNo) {
		return paymentLogDao.findTradePaymentLogByTradeNo(tradeNo);
	}
}
