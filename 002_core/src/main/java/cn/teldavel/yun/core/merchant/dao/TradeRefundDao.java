package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.TradeRefund;

import java.util.Map;

/**
 * 交易退款服务操作接口
 *
 */
public interface TradeRefundDao extends BaseDao<TradeRefund, Long> {
	/**
	 * 查询某商家的退款列表
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @param param    查询条件参数
	 * @return 退款列表
	 */
	Page<TradeRefund> findMerchantTradeRefund(int pageNo, int pageSize, Map<String, Object> param);
}
