/*
 * Lookup of the trade payment log records that share one trade number.
 */
package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.yun.core.merchant.entity.TradePaymentLog;

import java.util.List;

/**
 * @ClassName: TradePaymentLogService   交易流水
 */

public interface TradePaymentLogService {

    public List<TradePaymentLog> findTradePaymentLogByTradeNo(String tradeNo);
}
