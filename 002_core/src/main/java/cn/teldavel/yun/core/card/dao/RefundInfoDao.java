package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.RefundInfo;

import java.util.List;

/**
 * 退款信息
 *
 */
public interface RefundInfoDao extends BaseDao<RefundInfo, java.lang.Long>{
	
	/**
	 * 根据退款流水号查找退款
	 */
	public RefundInfo getRefundInfoBySn(String refundSn);
	
	/**
	 * 根据账目流水ID获取其之下所有退款信息
	 */
	public List<RefundInfo> getRefundInfosByDebitInfoId(Long id);
}
