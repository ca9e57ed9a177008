package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.TradeRefundLog;

/**
 * 交易退款服务操作接口
 *
 */
public interface TradeRefundLogDao extends BaseDao<TradeRefundLog, Long> {
}
