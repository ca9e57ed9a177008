/*
 * Admin-side service for merchant trade orders. It forwards paged, filtered order searches and
 * single-order lookups by trade number to the injected trade-order DAO, without changing the
 * arguments or the results.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.merchant.service.MerchantTradeOrderService;
import cn.teldavel.yun.core.merchant.dao.TradeOrderDao;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.vo.MemberTradeDetail;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("merchantTradeOrderServiceImpl")
public class MerchantTradeOrderServiceImpl implements MerchantTradeOrderService {
	
	@Resource(name="tradeOrderDaoImpl")
	private TradeOrderDao tradeOrderDao;

	@Override
	public Page<MemberTradeDetail> findTradeOrder(Integer pageNumber, Integer pageSize, String tradeNo, String mobile, String assetType, String hasRefund, 
			String nickName, String createTime, String endTime, String tradeState, String merchantCode, String orderProperty, String orderDirection) {
		// All thirteen filter, paging and sort arguments are passed in the order they arrive, so
		// the DAO alone decides how null or blank filters and the sort property are handled.
		return tradeOrderDao.findTradeOrder(pageNumber, pageSize, tradeNo, mobile, assetType, hasRefund, nickName, 
				createTime, endTime, tradeState, merchantCode, orderProperty, orderDirection);
	}
	
	@Override
	public TradeOrder getTradeOrderByNo(String tradeNo) {
		return tradeOrderDao.getTradeOrderByNo(tradeNo);
	}

}
