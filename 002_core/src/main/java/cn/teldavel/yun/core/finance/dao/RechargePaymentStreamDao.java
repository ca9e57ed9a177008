/*
 * Marker DAO interface for recharge payment stream records that adds nothing to the generic
 * BaseDao operations.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.finance.entity.RechargePaymentStream;

public interface RechargePaymentStreamDao extends BaseDao<RechargePaymentStream, Long> {

}
