/*
 * Stores merchant-to-tag links in yun_merchant_tag: inserting many in one batch, removing every
 * link of a merchant, and reading a merchant's links back.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.MerchantTagDao;
import cn.teldavel.yun.core.merchant.entity.MerchantTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("merchantTagDaoImpl")
public class MerchantTagDaoImpl extends BaseDaoImpl<MerchantTag, Long> implements MerchantTagDao {

	/**
	 * @category 批量保存商户标签
	 */
	@Override
	public void batchSaveMerchantTag(List<MerchantTag> merchantTags) {
		// Each element binds its merchantId and tagId into one insert; no duplicate check is made
		// here, so repeating a pair depends on the table's constraints.
		StringBuilder sqlSB= new StringBuilder(
				"insert into yun_merchant_tag (merchant_id, tag_id) values(:merchantId, :tagId)");
		
		super.batch(sqlSB.toString(), merchantTags);
	}
	
	/**
	 * @category 通过商户ID删除商户标签
	 * @param merchantId
	 */
	@Override
	public void deleteByMerchantId(Long merchantId) {
		String sql = "delete from yun_merchant_tag where merchant_id = :merchantId";
		Map<String, Object> paramMap= new HashMap<>();
		paramMap.put("merchantId", merchantId);
		// Removes every link row for the merchant; the affected count is discarded.
		super.delete(sql, paramMap);
	}
	
	@Override
	public List<MerchantTag> findByMerchantId(Long merchantId){
		// A null id returns null rather than an empty list, so callers must check for null.
		if(merchantId == null){
			return null;
		}
		String sql = "select * from yun_merchant_tag where merchant_id = :merchantId";
		Map<String, Object> paramMap= new HashMap<>();
		paramMap.put("merchantId", merchantId);
		return super.query(sql, paramMap);
	}
}
