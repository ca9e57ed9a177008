package cn.teldavel.yun.core.admin.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.admin.entity.Admin;

/**
 * Dao - 管理员
 * 
 */
public interface AdminDao extends BaseDao<Admin, Long> {

	/**
	 * 根据用户名查找管理员
	 * 
	 * @param username
	 *            用户名
	 * @return 管理员, 不存在时为null
	 */
	Admin findByUsername(String username);
}
