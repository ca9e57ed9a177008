/*
 * Implements recharge order lookups over yun_recharge_order on top of BaseDaoImpl. getBySn uses
 * the base property query, while findPage builds native SQL with named parameters from optional
 * keys in the caller's map. Column names for search and sort go through SearchSql before they are
 * concatenated into the SQL. The final query and a count query derived from it go to the base
 * queryForPage.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.finance.dao.RechargeOrderDao;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

/**
 * Dao - 会员预存款充值订单
 */
@Repository("rechargeOrderDaoImpl")
public class RechargeOrderDaoImpl extends BaseDaoImpl<RechargeOrder, Long> implements RechargeOrderDao {

    @Override
    public RechargeOrder getBySn(String sn) {
        // The key orderSn is the entity property that the base query matches against.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderSn", sn);
        List<RechargeOrder> list = query(params);
        // If several orders share the serial number, the first in the order returned by query
        // wins.
        return list.size() > 0 ? list.get(0) : null;
    }

    @Override
    public Page<RechargeOrder> findPage(int pageSize, int pageNumber,
            Map<String, Object> paramMap) {
        // Orders with order_status 0 or below never appear; the "1 = 1" lets every later clause
        // start with "and".
        StringBuffer sql = new StringBuffer(
                "SELECT  o.* FROM yun_recharge_order o WHERE 1 = 1 AND o.order_status > 0");
        // Blank or missing memberId means no member filter, so all members' orders are listed.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "memberId"))) {
            sql.append(" and o.member_id =:memberId ");
        }
        // Search applies only when both the property and the value are non-blank; one alone is
        // ignored.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
                && StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))) {
            sql.append(" and  " + SearchSql.columnName(MapUtils.getString(paramMap, "searchProperty"))
                    + " like :searchValue ");
            // Overwrites the caller's map entry, so "abc" becomes "%abc%" for a contains match and
            // the map keeps the wrapped value afterwards.
            paramMap.put("searchValue", "%" + MapUtils.getString(paramMap, "searchValue") + "%");
        }
        // Both sort keys are needed; otherwise the newest orders come first by create_date.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty"))
                && StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))) {
            sql.append(" ORDER BY  " + SearchSql.columnName(MapUtils.getString(paramMap, "orderProperty")) + "  "
                    + SearchSql.sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        } else {
            sql.append(" ORDER BY o.create_date DESC");
        }
        // Counting over the whole statement as a derived table reuses every filter, so the total
        // matches the rows being paged.
        String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
        return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
    }
}
