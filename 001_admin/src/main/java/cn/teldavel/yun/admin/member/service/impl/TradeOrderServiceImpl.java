/*
 * Gives the admin side a paged list of trade orders filtered by member, plus lookup of one order
 * by id, both delegating to the trade order DAO.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.member.service.TradeOrderService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.dao.TradeOrderDao;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("tradeOrderServiceImpl")
public class TradeOrderServiceImpl extends BaseServiceImpl<TradeOrder, Long> implements TradeOrderService{

	@Resource(name = "tradeOrderDaoImpl")
	private TradeOrderDao tradeOrderDao;
	
	@Override
	public Page<TradeOrder> findPage(Long memberId, Pageable pageable) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("memberId", memberId);
        paramMap.put("searchProperty", pageable.getSearchProperty());
        paramMap.put("searchValue", pageable.getSearchValue());
        paramMap.put("orderProperty", pageable.getOrderProperty());
        paramMap.put("orderDirection", pageable.getOrderDirection().name());

        return tradeOrderDao.findPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
	}

	@Override
	public TradeOrder findByOrderId(Long orderId) {
		// A null id returns null without reaching the DAO.
		if(null == orderId)
			return null;
		return tradeOrderDao.findById(orderId);
	}

}
