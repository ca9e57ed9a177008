/*
 * Recharge payment stream DAO backed entirely by the generic BaseDaoImpl behaviour, with no
 * queries of its own.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.finance.dao.RechargePaymentStreamDao;
import cn.teldavel.yun.core.finance.entity.RechargePaymentStream;

import org.springframework.stereotype.Repository;

/**
 * The explicit bean name is what name-based injection must reference.
 */
@Repository("rechargePaymentStreamDaoImpl")
public class RechargePaymentStreamDaoImpl extends BaseDaoImpl<RechargePaymentStream, Long> implements
        RechargePaymentStreamDao {

}
