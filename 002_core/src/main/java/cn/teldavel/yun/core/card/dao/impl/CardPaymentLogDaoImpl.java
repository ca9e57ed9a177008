/*
 * Spring repository bean for payment log rows. Every operation comes from the inherited
 * BaseDaoImpl, with nothing added here.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.CardPaymentLogDao;
import cn.teldavel.yun.core.card.entity.CardPaymentLog;

import org.springframework.stereotype.Repository;

@Repository("cardPaymentLogDaoImpl")
public class CardPaymentLogDaoImpl extends BaseDaoImpl<CardPaymentLog, java.lang.Long> implements CardPaymentLogDao{

}
