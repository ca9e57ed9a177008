/*
 * Finds promotions, either those running now for one merchant, by code or by id, or a filtered and
 * sorted page built from a loose parameter map. "Running" means start_time <= now <= end_time,
 * with both sides bound to one Date so the check uses a single instant.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.dao.MerchantPromotionDao;
import cn.teldavel.yun.core.merchant.entity.MerchantPromotion;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository(value = "merchantPromotionDaoImpl")
public class MerchantPromotionDaoImpl extends BaseDaoImpl<MerchantPromotion, Long> implements MerchantPromotionDao {

	@Override
	public Page<MerchantPromotion> getPromotionsByMerchantCode(int pageSize, int pageNo, String merchantCode) {
		// The count query repeats the row query's filters without its ORDER BY, so the two must
		// change together; this method also requires promotion_status = 1.
		String sqlQuery = "select * from yun_merchant_promotion where merchant_code=:merchantCode AND promotion_status = 1 AND start_time <= :nows AND end_time >= :nows order by start_time ";
		String sqlCount = "select count(1) from yun_merchant_promotion where merchant_code=:merchantCode AND promotion_status = 1 AND start_time <= :nows AND end_time >= :nows ";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantCode", merchantCode);
		paramMap.put("nows", new Date());
		return this.queryForPage(sqlQuery, sqlCount, pageSize, pageNo, paramMap);
	}

	@Override
	public List<MerchantPromotion> findRunningPromotion(Long merchantId) {
		// Filtering on m.id in WHERE turns the left join into an inner match, so promotions whose
		// code matches no merchant are dropped; unlike the lookup by code, promotion_status is not
		// checked here.
		String sqlQuery = "select p.* from yun_merchant_promotion p left join yun_merchant m on p.merchant_code = m.code where m.id=:merchantId AND p.start_time <= :nows AND p.end_time >= :nows order by p.start_time ";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantId", merchantId);
		paramMap.put("nows", new Date());
		return this.query(sqlQuery, paramMap,MerchantPromotion.class);
	}

	@Override
	public Page<MerchantPromotion> findPromotionPage(Map<String, Object> paramMap, Order order) {
		// Paging values come from the same map as the filters; MapUtils converts numbers or
		// numeric strings and yields null when the key is absent.
		Integer pageSize= MapUtils.getInteger(paramMap, "pageSize");
		Integer pageNumber= MapUtils.getInteger(paramMap, "pageNumber");
		
		StringBuilder sqlSB= new StringBuilder(
				"select p.* from yun_merchant_promotion p ");
		
		// "where 1=1" lets each optional filter below begin with "and".
		sqlSB.append("where 1=1 ");
		Map<String, Object> params= new HashMap<>();
		
		if(MapUtils.getLong(paramMap, "merchantId")!=null){
			sqlSB.append(" and p.merchant_id = :merchantId");
			params.put("merchantId", MapUtils.getLong(paramMap, "merchantId"));
		}
		
		// A present but empty name still adds the filter, which becomes "%%" and matches every
		// non-null name.
		if(MapUtils.getString(paramMap, "promotionName")!=null){
			sqlSB.append(" and p.promotion_name like :promotionName");
			params.put("promotionName", "%"  + MapUtils.getString(paramMap, "promotionName") + "%");
		}
		
		if(MapUtils.getInteger(paramMap, "promotionType")!=null){
			sqlSB.append(" and p.promotion_type = :promotionType");
			params.put("promotionType", MapUtils.getInteger(paramMap, "promotionType"));
		}
		
		// Start and end bounds close in from both sides, so only promotions lying wholly inside
		// the range match: startTime 2020-01-01 and endTime 2020-01-31 exclude one ending in
		// February.
		if(MapUtils.getString(paramMap, "startTime")!=null){
			sqlSB.append(" and p.start_time >= :startTime");
			params.put("startTime", MapUtils.getString(paramMap, "startTime"));
		}
		
		if(MapUtils.getString(paramMap, "endTime")!=null){
			sqlSB.append(" and p.end_time <= :endTime");
			params.put("endTime", MapUtils.getString(paramMap, "endTime"));
		}
		// The count wraps the filtered query as a derived table before ORDER BY is appended, so it
		// carries no sort.
		String sqlCount = "select count(*) from (" + sqlSB.toString() + ") t___";
		// the sort property is spliced into the SQL, so only plain (optionally qualified) column names are accepted
		if (order != null && order.getProperty() != null && order.getProperty().matches("[\\w.]+")) {
			// The direction is written as its enum constant name; when the property is missing or
			// fails the pattern, the newest create_date comes first.
			sqlSB.append(" order by " + order.getProperty() + " " + order.getDirection().name());
		} else {
			sqlSB.append(" order by p.create_date desc");
		}
		return this.queryForPage(sqlSB.toString(), sqlCount, pageSize, pageNumber, params);
	}
}
