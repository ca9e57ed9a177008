/*
 * Reads refund rows from yun_refund_info, either one row by its sn or all rows that belong to a
 * debit record through debit_id.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.RefundInfoDao;
import cn.teldavel.yun.core.card.entity.RefundInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("refundInfoDaoImpl")
public class RefundInfoDaoImpl extends BaseDaoImpl<RefundInfo, java.lang.Long> implements RefundInfoDao{
	
	@Override
	public RefundInfo getRefundInfoBySn(String refundSn) {
		String sql = "select * from yun_refund_info where sn=:sn";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("sn", refundSn);

        List<RefundInfo> list = super.query(sql, param);
        // Returns the first row or null. The query has no ORDER BY, so duplicate sn values leave
        // the choice to the database.
        if(list != null && list.size() > 0) {
        	return list.get(0);
        }
        return null;
	}
	
	@Override 
	public List<RefundInfo> getRefundInfosByDebitInfoId(Long id) {
		String sql = "select * from yun_refund_info where debit_id=:debitId";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("debitId", id);

        // Returns every refund under the debit id, with no order imposed.
        return this.query(sql, param);
	}
}
