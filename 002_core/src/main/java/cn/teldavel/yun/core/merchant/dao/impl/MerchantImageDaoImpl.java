/*
 * Reads and writes yun_merchant_image rows for one merchant at a time through the base DAO
 * helpers. It offers a paged list ordered by orders, a full list sorted by is_default and then
 * orders, a delete of all of a merchant's images, and a batched insert that writes many images
 * with one statement text.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.dao.MerchantImageDao;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * dao 店铺图片
 */
@Repository("merchantImageDaoImpl")
public class MerchantImageDaoImpl extends BaseDaoImpl<MerchantImage, Long> implements MerchantImageDao {

	@Override
	public Page<MerchantImage> getImagesByMerchantId(int pageSize, int pageNo, Long merchantId) {
		// The count query uses the same merchant filter, so the page total matches the listed
		// images.
		String sqlQuery = "select * from yun_merchant_image where merchant_id = :merchantId ORDER BY orders ";
		String sqlCount = "select count(1) from yun_merchant_image where merchant_id = :merchantId ";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("merchantId", merchantId);
		return queryForPage(sqlQuery, sqlCount, pageSize, pageNo, param);
	}
	
	@Override
	public void deleteByMerchantId(Long merchantId) {
		// Deletes every image of the merchant in one statement. With a null merchantId the
		// condition merchant_id = NULL is never true, so no row is removed.
		String sql = "delete from yun_merchant_image where merchant_id = :merchantId";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantId", merchantId);
		super.update(sql, paramMap);
	}

	@Override
	public List<MerchantImage> findByMerchantId(Long merchantId) {
		// A null merchantId returns null rather than an empty list.
		if (merchantId == null) {
			return null;
		}
		// Sorted by is_default ascending first, then by orders ascending.
		String sql = "select * from yun_merchant_image where merchant_id = :merchantId order by is_default,orders asc";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantId", merchantId);

		return super.query(sql, paramMap);
	}

	@Override
	public void batchSaveMerchantImage(List<MerchantImage> merchantImages){
		// No id column is inserted. Each element of merchantImages is written with this same
		// statement, with its values bound to the named placeholders.
		StringBuilder sqlSB = new StringBuilder("insert into yun_merchant_image (merchant_id, large, ");
		sqlSB.append("medium, orders, source, thumbnail, title, is_default ) values(:merchantId, :large, ");
		sqlSB.append(":medium, :orders, :source, :thumbnail, :title, :isDefault)");
		batch(sqlSB.toString(), merchantImages);
	}
}
