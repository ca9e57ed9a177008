package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.DynamicMsg;

import java.util.Map;

/**
 * DynamicMsg数据服务接口
 *
 */
public interface DynamicMsgDao extends BaseDao<DynamicMsg, Long> {
	/**
	 * 查询某商家的炫耀信息列表
	 *
	 * @param pageNo     指定页码
	 * @param pageSize   指定页容量
	 * @param merchantId 指定商家Id
	 * @return 炫耀信息列表
	 */
	Page<DynamicMsg> getDynamicMsgsByMerchantId(int pageSize, int pageNo, Long merchantId);

	/**
	 * 后台查询炫耀信息
	 * @param pageNo 指定页码
	 * @param pageSize 指定页容量
	 * @param params 查询条件参数
	 * @return 炫耀信息列表
	 */
	Page<DynamicMsg> findPage(int pageNo, int pageSize, Map<String, Object> params);
}
