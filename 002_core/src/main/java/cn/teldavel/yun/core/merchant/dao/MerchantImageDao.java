package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;

import java.util.List;

/**
 * 商家图片数据接口
 *
 */
public interface MerchantImageDao extends BaseDao<MerchantImage, Long> {
	/**
	 * 查看门店的所有图片
	 *
	 * @param pageNo     指定页码
	 * @param pageSize   指定页容量
	 * @param merchantId 商家Id
	 * @return 门店所有图片
	 */
	Page<MerchantImage> getImagesByMerchantId(int pageSize, int pageNo, Long merchantId);

	/**
	 * 根据商家Id删除
	 *
	 * @param merchantId 商家Id
	 */
	void deleteByMerchantId(Long merchantId);

	/**
	 * 根据商家Id查询商家图片列表
	 *
	 * @param merchantId 商家Id
	 * @return 商家图片列表
	 */
	List<MerchantImage> findByMerchantId(Long merchantId);

	/**
	 * 批量保存商家图片
	 *
	 * @param merchantImages 指定商家图片集
	 */
	void batchSaveMerchantImage(List<MerchantImage> merchantImages);
}
