/*
 * Reads, bulk-deletes and bulk-inserts the conditions attached to promotions, issuing
 * named-parameter SQL through the base DAO's query and batch methods.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.MerchantPromotionConditionDao;
import cn.teldavel.yun.core.merchant.entity.MerchantPromotionCondition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("merchantPromotionConditionDaoImpl")
public class MerchantPromotionConditionDaoImpl extends  BaseDaoImpl<MerchantPromotionCondition, Long> implements MerchantPromotionConditionDao {

	@Override
	public List<MerchantPromotionCondition> getConditionsByPromotionId(Long promotionId) {
		String sql = "SELECT * FROM yun_merchant_promotion_condition WHERE promotion_id = :promotionId ";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("promotionId", promotionId);
		return super.query(sql, paramMap);
	}

	@Override
	public int[] deleteConditionsByPromotionId(Long[] promotionIds) {
		String sql = "DELETE FROM yun_merchant_promotion_condition WHERE promotion_id = :promotionId";
		// One parameter map is built per promotion id, so the same DELETE runs once per id in one
		// batch and the result holds one count per id; an empty array builds no maps.
		int size = promotionIds.length;
		// Java cannot create an array of a generic type, so a raw HashMap array is used and the
		// unchecked warning is suppressed.
		@SuppressWarnings("unchecked")
		Map<String, Object>[] paramMaps = new HashMap[size];
		for(int i=0; i<size; i++){
			Map<String, Object> map = new HashMap<>();
			map.put("promotionId", promotionIds[i]);
			paramMaps [i] = map;
		}
		return super.batch(sql, paramMaps);
	}

	@Override
	public int[] batchSave(List<MerchantPromotionCondition> listCondition) {
		StringBuffer sql = new StringBuffer("INSERT INTO yun_merchant_promotion_condition ");
		sql.append("(condition_name,condition_amount,sub_amount,cap_amount,promotion_id) ");
		sql.append("VALUES (:conditionName,:conditionAmount,:subAmount,:capAmount,:promotionId)");
		// Each list element supplies one inserted row; the placeholder names must match what the
		// base batch method binds from MerchantPromotionCondition.
		return super.batch(sql.toString(), listCondition);
	}

}
