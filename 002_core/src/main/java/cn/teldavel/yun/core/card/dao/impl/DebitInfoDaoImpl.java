/*
 * Looks up a single debit record by its sn column, returning the first matching row or null when
 * none matches.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.DebitInfoDao;
import cn.teldavel.yun.core.card.entity.DebitInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("debitInfoDaoImpl")
public class DebitInfoDaoImpl extends BaseDaoImpl<DebitInfo, java.lang.Long> implements DebitInfoDao{
	
	@Override
	public DebitInfo getDebitInfoBySn(String sn) {
		String sql = "select * from yun_debit_info where sn = :sn";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("sn", sn);

        List<DebitInfo> list = super.query(sql, param);
        // With no ORDER BY, duplicate sn values would make the returned row depend on the
        // database.
        if(list != null && list.size() > 0) {
        	return list.get(0);
        }
        return null;
	}
}
