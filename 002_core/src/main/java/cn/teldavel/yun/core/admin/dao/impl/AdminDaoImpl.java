/*
 * Looks up an admin in yun_admin by username, using a named-parameter query through
 * BaseDaoImpl.query and returning the first row, or null when no row matches.
 */
package cn.teldavel.yun.core.admin.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.admin.dao.AdminDao;
import cn.teldavel.yun.core.admin.entity.Admin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("adminDaoImpl")
public class AdminDaoImpl extends BaseDaoImpl<Admin, Long> implements AdminDao {

	@Override
	public Admin findByUsername(String username) {
		// username is unique in yun_admin.
		String sql = "select * from yun_admin where username = :username";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("username", username);
		List<Admin> list = super.query(sql, paramMap);
		// An empty result maps to null; with usernames unique, at most one row can come back.
		return list.isEmpty() ? null : list.get(0);
	}
}
