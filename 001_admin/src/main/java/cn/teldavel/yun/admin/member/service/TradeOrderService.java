/*
 * Trade order lookups: a page of orders for the given id under Pageable settings, and one order
 * fetched by id.
 */
package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

public interface TradeOrderService extends BaseService<TradeOrder, Long>{

	Page<TradeOrder> findPage(Long id,Pageable pageable);

	TradeOrder findByOrderId(Long id);

}
