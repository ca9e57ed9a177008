/*
 * Lists ad positions, adding a type or status condition only when that argument is present, with
 * rows ordered by id.
 */
package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.system.dao.AdPositionDao;
import cn.teldavel.yun.core.system.entity.AdPosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("adPositionDaoImpl")
public class AdPositionDaoImpl extends BaseDaoImpl<AdPosition, Long> implements AdPositionDao {

	@Override
	public List<AdPosition> findAdPositionList(Integer type, Integer status) {
		// A null type or status adds no filter on that column.
		StringBuilder sqlSB = new StringBuilder("select * from yun_ad_position where 1=1");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (type != null) {
			// With type 2 and status null the SQL ends up as "select * from yun_ad_position where
			// 1=1 and type = :type order by id", with only type in the map.
			sqlSB.append(" and type = :type");
			paramMap.put("type", type);
		}
		if (status != null) {
			sqlSB.append(" and status = :status");
			paramMap.put("status", status);
		}
		// Appended last, so ORDER BY always follows whichever conditions were added.
		sqlSB.append(" order by id");
		return super.query(sqlSB.toString(), paramMap);
	}
}
