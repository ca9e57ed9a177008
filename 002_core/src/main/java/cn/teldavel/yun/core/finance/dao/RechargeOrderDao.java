/*
 * Data access for recharge orders. It adds a lookup by order serial number and a filtered, paged
 * listing to the generic BaseDao operations.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;

import java.util.Map;

/**
 * Dao - 会员预存款充值订单
 *
 */
public interface RechargeOrderDao extends BaseDao<RechargeOrder, Long> {
    /**
     * Implemented by filtering on orderSn; returns null when no order matches.
     */
    RechargeOrder getBySn(String sn);

    /**
     * The paramMap carries optional filter, search and sort keys, and the implementation may
     * modify it.
     */
    Page<RechargeOrder> findPage(int pageSize, int pageNumber, Map<String, Object> paramMap);
}
