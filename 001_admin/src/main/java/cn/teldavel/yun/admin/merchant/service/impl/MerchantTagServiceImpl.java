/*
 * Admin-side service that looks up a merchant's tags by passing the merchant id straight to the
 * injected merchant-tag DAO and returning its list unchanged.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.yun.admin.merchant.service.MerchantTagService;
import cn.teldavel.yun.core.merchant.dao.MerchantTagDao;
import cn.teldavel.yun.core.merchant.entity.MerchantTag;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("merchantTagServiceImpl")
public class MerchantTagServiceImpl implements MerchantTagService {

	@Resource(name="merchantTagDaoImpl")
	private MerchantTagDao merchantTagDao;
	
    @Override
	public List<MerchantTag> findByMerchantId(Long merchantId) {
		return merchantTagDao.findByMerchantId(merchantId);
	}

}
