/*
 * Repository type for RefundLog rows keyed by Long, with only the BaseDao operations.
 */
package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.RefundLog;

public interface RefundLogDao  extends BaseDao<RefundLog, Long> {
}
