package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.MerchantMessage;

public interface MerchantMessageDao extends BaseDao<MerchantMessage, Long> {

	/**
	 * Paged search of merchant messages by title, id, operator flag and a date range given as
	 * strings.
	 */
	Page<MerchantMessage> searchMerchantMessage(String title, Long id, Boolean operatorId, String beginDate, String finishDate, int pageNo, int pageSize);

	int updateIsDelete(Long id, Long operatorId);
}
