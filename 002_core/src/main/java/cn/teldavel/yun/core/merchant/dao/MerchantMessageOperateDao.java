package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.MerchantMessageOperate;

public interface MerchantMessageOperateDao extends BaseDao<MerchantMessageOperate, Long> {

	/**
	 * Marks the record with this id as deleted on the receiver side.
	 */
	public int updateReceiverDelete(Long id);

	public int insertMessageOperateReceiverRead(MerchantMessageOperate merchantMessageOperate);
}
