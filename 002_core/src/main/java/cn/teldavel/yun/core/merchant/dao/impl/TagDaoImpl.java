/*
 * Reads tags from yun_tag, either all of them in no set order or filtered by type and sorted by
 * the orders column.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.TagDao;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("tagDaoImpl")
public class TagDaoImpl extends BaseDaoImpl<Tag, Long> implements TagDao {

	@Override
	public List<Tag> finTags() {
		// With no ORDER BY, rows come back in whatever order the database returns them.
		String sql = "select * from yun_tag";
		return super.query(sql);
	}

	@Override
	public List<Tag> findTagsByType(Integer typeCode) {
		// "where 1=1" lets the type filter start with "and"; a null typeCode skips it, so all tags
		// come back sorted by orders, with an empty parameter map.
		StringBuilder sqlSB = new StringBuilder("select * from yun_tag where 1=1");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (null != typeCode) {
			sqlSB.append(" and type = :typeCode");
			paramMap.put("typeCode", typeCode);
		}
		sqlSB.append(" ORDER BY orders ");
		return super.query(sqlSB.toString(), paramMap);
	}
}
