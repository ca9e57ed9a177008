/*
 * Gives refund log access with no queries of its own, relying entirely on the methods inherited
 * from BaseDaoImpl.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.TradeRefundLogDao;
import cn.teldavel.yun.core.merchant.entity.TradeRefundLog;

import org.springframework.stereotype.Repository;

@Repository("tradeRefundLogDaoImpl")
public class TradeRefundLogDaoImpl extends BaseDaoImpl<TradeRefundLog, Long>implements TradeRefundLogDao{

}
