package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.system.entity.Sn;

/**
 * Dao - 序列号
 * 
 */
public interface SnDao extends BaseDao<Sn, Long> {

	/**
	 * 生成序列号
	 * 
	 * @param type
	 *            类型
	 * @return 序列号
	 */
	String generate(Sn.Type type);

}
