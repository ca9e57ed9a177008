/*
 * Provides a paged list of trade refunds joined with the merchant's full name, filtered by a WHERE
 * fragment the caller supplies.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.dao.TradeRefundDao;
import cn.teldavel.yun.core.merchant.entity.TradeRefund;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("tradeRefundDaoImpl")
public class TradeRefundDaoImpl extends BaseDaoImpl<TradeRefund, Long> implements TradeRefundDao{

	/* (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.TradeRefundDao#findMerchantTradeRefund(int, int, java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Page<TradeRefund> findMerchantTradeRefund(int pageNumber, int pageSize,Map<String, Object> paramMap) {
		StringBuffer sql = new StringBuffer("select r.*,m.full_name as merchantName from yun_trade_refund r");
		sql.append(" left join yun_merchant m on r.merchant_id = m.id where 1=1 ");
		// The count query has no merchant join, so the shared sqlWhere fragment may refer only to
		// columns of alias r.
		StringBuffer sqlCount = new StringBuffer("select count(1) from yun_trade_refund r where 1=1 ");
		// The sqlWhere fragment is appended as raw text, and paramMap must also hold any named
		// parameters the fragment uses.
		sql.append(paramMap.get("sqlWhere"));
		sqlCount.append(paramMap.get("sqlWhere"));
		return super.queryForPage(sql.toString(), sqlCount.toString(), pageSize, pageNumber, paramMap); 
	}

}
