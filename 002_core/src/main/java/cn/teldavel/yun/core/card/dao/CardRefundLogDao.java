/*
 * Data-access contract for card refund log entities keyed by Long ids.
 */
package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.CardRefundLog;

public interface CardRefundLogDao extends BaseDao<CardRefundLog, java.lang.Long>{

}
