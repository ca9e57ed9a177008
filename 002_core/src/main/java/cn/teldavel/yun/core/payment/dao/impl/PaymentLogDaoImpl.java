/*
 * Spring repository bean named paymentLogDaoImpl that takes all of PaymentLogDao's behavior from
 * the inherited BaseDaoImpl.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.PaymentLogDao;
import cn.teldavel.yun.core.payment.entity.PaymentLog;

import org.springframework.stereotype.Repository;

@Repository("paymentLogDaoImpl")
public class PaymentLogDaoImpl extends BaseDaoImpl<PaymentLog, Long> implements PaymentLogDao{
}
