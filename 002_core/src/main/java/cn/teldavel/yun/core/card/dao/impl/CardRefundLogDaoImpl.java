/*
 * Spring repository bean for refund log rows. Every operation comes from the inherited
 * BaseDaoImpl, with nothing added here.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.CardRefundLogDao;
import cn.teldavel.yun.core.card.entity.CardRefundLog;

import org.springframework.stereotype.Repository;

@Repository("cardRefundLogDaoImpl")
public class CardRefundLogDaoImpl extends BaseDaoImpl<CardRefundLog, java.lang.Long> implements CardRefundLogDao{

}
