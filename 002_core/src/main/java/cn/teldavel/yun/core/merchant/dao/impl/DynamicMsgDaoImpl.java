/*
 * Pages through yun_dynamic_msg rows with the base DAO's queryForPage, which takes a list query
 * and a count query that share one parameter map. getDynamicMsgsByMerchantId returns the messages
 * of one merchant whose start_time to end_time window contains the current time. findPage adds an
 * optional merchant filter and an ORDER BY whose parts are checked by pattern.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.DynamicMsgDao;
import cn.teldavel.yun.core.merchant.entity.DynamicMsg;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository(value="dynamicMsgDaoImpl")
public class DynamicMsgDaoImpl extends BaseDaoImpl<DynamicMsg, Long> implements DynamicMsgDao {

	@Override
	public Page<DynamicMsg> getDynamicMsgsByMerchantId(int pageSize, int pageNo, Long merchantId) {
		String sqlQuery = "select * from yun_dynamic_msg where merchant_id=:merchantId AND start_time <= :nows AND end_time >= :nows order by start_time ";
		String sqlCount = "select count(1) from yun_dynamic_msg where merchant_id=:merchantId AND start_time <= :nows AND end_time >= :nows ";

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantId", merchantId);
		// One Date instance is bound to both uses of :nows, so the start and end bounds are tested
		// against the same instant. The count query has the same WHERE clause, so the total
		// matches the listed rows.
		paramMap.put("nows", new Date());
		
		return this.queryForPage(sqlQuery, sqlCount, pageSize, pageNo, paramMap);
	}

	@Override
	public Page<DynamicMsg> findPage(int pageNo, int pageSize, Map<String, Object> paramMap) {
		StringBuilder sqlSB = new StringBuilder("select m.id,m.create_date,m.dynamic_msg_name,m.dynamic_msg_type,");
		sqlSB.append("m.start_time,m.end_time,m.msg from yun_dynamic_msg m ");
		sqlSB.append("where 1=1 ");
		Map<String, Object> params = new HashMap<>();
		// MapUtils.getLong yields null when the key is absent or its value can't be turned into a
		// number, and the merchant filter is then skipped.
		if (MapUtils.getLong(paramMap, "merchantId") != null) {
			sqlSB.append(" and m.merchant_id = :merchantId");
			params.put("merchantId", MapUtils.getLong(paramMap, "merchantId"));
		}

		// 得到总行数
		String sqlCount = "select count(*) from (" + sqlSB.toString() + ") t___";

		// The count query was taken before any ORDER BY is appended, so it wraps only the filtered
		// select.
		String orderProperty = MapUtils.getString(paramMap, "orderProperty");
		String orderDirection = MapUtils.getString(paramMap, "orderDirection");
		// only plain column names and asc/desc may be spliced into the SQL
		if (!StringUtil.isEmpty(orderProperty) && orderProperty.matches("[\\w.]+")
				&& orderDirection != null && orderDirection.matches("(?i)asc|desc")) {
			// Example: orderProperty "m.start_time" with "DESC" passes both patterns. If either
			// value is missing or fails its pattern, the default newest-first order by create_date
			// is used.
			sqlSB.append(" order by " + orderProperty + " " + orderDirection);
		} else {
			sqlSB.append(" order by m.create_date desc");
		}

		return this.queryForPage(sqlSB.toString(), sqlCount, pageSize, pageNo, params);
	}

	
}
