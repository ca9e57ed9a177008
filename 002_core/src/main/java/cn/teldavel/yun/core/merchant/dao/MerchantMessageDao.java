package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.MerchantMessage;

public interface MerchantMessageDao extends BaseDao<MerchantMessage, Long> {

	/**
	 * Paged search of merchant messages by search key, merchant id, read flag and a sort property
	 * and direction given as strings.
	 */
	Page<MerchantMessage> searchMerchantMessage(String searchKey, Long merchantId, Boolean isRead, String property, String direction, int pageSize, int pageNo);

	int updateIsDelete(Long id, Long merchantId);
}
