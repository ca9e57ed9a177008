/*
 * Repository type for PaymentLog rows keyed by Long, adding nothing beyond BaseDao.
 */
package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.PaymentLog;

public interface PaymentLogDao extends BaseDao<PaymentLog, Long> {
}
