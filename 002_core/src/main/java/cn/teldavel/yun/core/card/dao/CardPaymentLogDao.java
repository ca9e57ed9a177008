/*
 * Data-access contract for card payment log entities keyed by Long ids.
 */
package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.CardPaymentLog;

public interface CardPaymentLogDao extends BaseDao<CardPaymentLog, java.lang.Long>{

}
