/*
 * Registers a refund-log DAO bean named refundLogDaoImpl; all its persistence is inherited from
 * the base DAO for RefundLog keyed by Long.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.RefundLogDao;
import cn.teldavel.yun.core.payment.entity.RefundLog;

import org.springframework.stereotype.Repository;

@Repository(value = "refundLogDaoImpl")
public class RefundLogDaoImpl extends BaseDaoImpl<RefundLog, Long> implements RefundLogDao {
    
   
	
}
