package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.MerchantMessageOperate;

public interface MerchantMessageOperateDao extends BaseDao<MerchantMessageOperate, Long> {

	/**
	 * Marks the records with this message id as deleted on the receiver side.
	 */
	public int updateReceiverDelete(Long messageId);

	public int insertMessageOperateReceiverRead(MerchantMessageOperate merchantMessageOperate);
}
