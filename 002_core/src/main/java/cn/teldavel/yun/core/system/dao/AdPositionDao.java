package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.system.entity.AdPosition;

import java.util.List;

/**
 * Dao - 广告位
 * 
 */
public interface AdPositionDao extends BaseDao<AdPosition, Long> {

	/**
	 * 筛选广告位列表
	 * 
	 * @param type
	 *            类型
	 * @param status
	 *            状态
	 * @return 广告位列表
	 */
	public List<AdPosition> findAdPositionList(Integer type, Integer status);

}
