package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.vo.MemberTradeDetail;

/**
 * @ClassName: MerchantTradeOrderService   商家交易订单
 */
public interface MerchantTradeOrderService {

	/**
	 * 交易订单分页 by the given filters, paging and sort
	 */
	public Page<MemberTradeDetail> findTradeOrder(Integer pageNumber, Integer pageSize, String tradeNo, String mobile, String assetType, String hasRefund,
			String nickName, String createTime, String endTime, String tradeState, String merchantCode, String orderProperty, String orderDirection);

	/**
	 * 根据交易号查找订单
	 */
	public TradeOrder getTradeOrderByNo(String tradeNo);

}
