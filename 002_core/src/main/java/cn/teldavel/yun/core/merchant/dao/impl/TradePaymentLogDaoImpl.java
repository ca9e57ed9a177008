/*
 * Fetches the payment log rows that belong to one trade number, using the inherited BaseDaoImpl
 * query.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.TradePaymentLogDao;
import cn.teldavel.yun.core.merchant.entity.TradePaymentLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <p>Title：交易支付流水 Dao处理接口实现</p>
 */
@Repository("tradePaymentLogDaoImpl")
public class TradePaymentLogDaoImpl extends BaseDaoImpl<TradePaymentLog, Long> implements TradePaymentLogDao {
	
	@Override
	public List<TradePaymentLog> findTradePaymentLogByTradeNo(String tradeNo){
		StringBuffer sqlQuery = new StringBuffer("select * from yun_trade_payment_log where 1=1");
		// A blank trade number gives null rather than an empty list, so callers must check for
		// null.
		if(StringUtil.isBlank(tradeNo)){
			return null;
		}
		sqlQuery.append(" and trade_no = :tradeNo");
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tradeNo", tradeNo);
		return query(sqlQuery.toString(), paramMap);
	}

	
	
}
