/*
 * Spring repository bean for Brand that adds a name-existence check to the inherited BaseDaoImpl
 * operations.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.BrandDao;
import cn.teldavel.yun.core.merchant.entity.Brand;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("brandDaoImpl")
public class BrandDaoImpl extends BaseDaoImpl<Brand, Long> implements BrandDao {

	/**
	 * True when a brand already has this name.
	 */
	@Override
	public boolean checkName(String name) {
		// Counts matching rows. With a null name, the SQL comparison name = NULL matches nothing,
		// so the result is false.
		String sql = "select count(1) from yun_brand where name = :name";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("name", name);
		return super.queryForCount(sql, paramMap) > 0;
	}
}
