package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.MerchantPromotionCondition;

import java.util.List;

/**
 * 商家促销活动操作接口
 *
 */
public interface MerchantPromotionConditionDao extends BaseDao<MerchantPromotionCondition, Long> {
	/**
	 * 根据促销活动Id查询商家促销活动属性列表
	 *
	 * @param promotionId 促销活动Id
	 * @return 商家促销活动属性列表
	 */
	List<MerchantPromotionCondition> getConditionsByPromotionId(Long promotionId);

	/**
	 * 批量删除商家促销活动属性
	 *
	 * @param promotionIds 商家促销活动Id的数组
	 * @return 删除的数据数量
	 */
	int[] deleteConditionsByPromotionId(Long[] promotionIds);

	/**
	 * 批量添加商家促销活动属性
	 *
	 * @param sqlParams 促销活动属性
	 * @return 添加的数据数量
	 */
	int[] batchSave(List<MerchantPromotionCondition> sqlParams);
}
