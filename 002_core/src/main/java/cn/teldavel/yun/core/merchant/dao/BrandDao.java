package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.Brand;

/**
 * 品牌数据服务接口
 *
 */
public interface BrandDao extends BaseDao<Brand, Long> {
	/**
	 * 检查品牌名称是否已经存在
	 *
	 * @param name 品牌名称
	 * @return 存在与否
	 */
	boolean checkName(String name);
}
