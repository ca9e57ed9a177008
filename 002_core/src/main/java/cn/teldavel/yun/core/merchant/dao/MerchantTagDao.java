package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.MerchantTag;

import java.util.List;

/**
 * MerchantTag数据服务接口
 *
 */
public interface MerchantTagDao extends BaseDao<MerchantTag, Long> {
	/**
	 * 批量保存商家与筛选条件管理
	 *
	 * @param merTag 筛选条件列表
	 */
    void batchSaveMerchantTag(List<MerchantTag> merTag);

	/**
	 * 根据商家Id删除对应的商家与筛选条件管理
	 *
	 * @param merchantId 商家Id
	 */
	void deleteByMerchantId(Long merchantId);

	/**
	 * 根据商家Id查询商家筛选条件关系列表
	 *
	 * @param id 商家Id
	 * @return 商家与筛选条件管理列表
	 */
	List<MerchantTag> findByMerchantId(Long id);
}
