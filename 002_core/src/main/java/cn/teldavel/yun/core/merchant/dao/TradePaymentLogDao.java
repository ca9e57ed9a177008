package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.TradePaymentLog;

import java.util.List;

/**
 * TradePaymentLog数据服务接口
 *
 */
public interface TradePaymentLogDao extends BaseDao<TradePaymentLog, Long> {
	/**
	 * 根据某交易单的交易单号查询所有的支付组合流水
	 *
	 * @param tradeNo 交易单号
	 * @return 支付组合流水
	 */
	List<TradePaymentLog> findTradePaymentLogByTradeNo(String tradeNo);
}
