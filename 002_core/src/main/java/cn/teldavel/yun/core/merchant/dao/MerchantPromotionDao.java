package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.MerchantPromotion;

import java.util.List;
import java.util.Map;

/**
 * MerchantPromotion数据服务接口
 *
 */
public interface MerchantPromotionDao extends BaseDao<MerchantPromotion, Long> {
	/**
	 * 根据商家门店号处理促销活动列表
	 *
	 * @param pageNo       指定页码
	 * @param pageSize     指定页容量
	 * @param merchantCode 商家门店号
	 * @return 促销活动分页列表
	 */
	Page<MerchantPromotion> getPromotionsByMerchantCode(int pageSize, int pageNo, String merchantCode);

	/**
	 * 查询此商家上线和未上线的最新一条促销活动
	 *
	 * @param merchantId 商家Id
	 * @return 最新一条促销活动
	 */
	List<MerchantPromotion> findRunningPromotion(Long merchantId);

	/**
	 * 查询促销活动分页列表
	 *
	 * @param params 查询条件参数
	 * @param order  排序依据
	 * @return 促销活动分页列表
	 */
	Page<MerchantPromotion> findPromotionPage(Map<String,Object> params, Order order);
}
