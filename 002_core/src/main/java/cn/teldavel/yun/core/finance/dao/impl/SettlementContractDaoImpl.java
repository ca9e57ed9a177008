/*
 * Implements settlement contract lookups over yun_settlement_contract. queryForPage assembles one
 * shared FROM/WHERE fragment from optional map keys and appends it to both a select and a count
 * statement, with paging read from the same map. The other methods run fixed native queries whose
 * single named parameters are filled from their arguments.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.finance.dao.SettlementContractDao;
import cn.teldavel.yun.core.finance.entity.SettlementContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository("settlementContractDaoImpl")
public class SettlementContractDaoImpl extends BaseDaoImpl<SettlementContract, Long> implements
        SettlementContractDao {

    /**
     * Page size and number come from the map itself, unlike the DAOs that take them as arguments.
     */
    @Override
    public Page<SettlementContract> queryForPage(Map<String, Object> paramMap) {

        StringBuffer sqlQuery = new StringBuffer("SELECT sc.* ");
        StringBuffer sqlCount = new StringBuffer("SELECT COUNT(*) ");
        // This one fragment is appended to both the select and the count, so any filter added here
        // applies to both.
        StringBuffer whereSql = new StringBuffer(" FROM yun_settlement_contract sc WHERE 1=1 ");

        // The check is only for null, so an empty merchantCode string still adds the filter and
        // matches only empty codes.
        if (MapUtils.getString(paramMap, "merchantCode", null) != null) {
            whereSql.append(" and sc.merchant_code=:merchantCode");
        }

        if (MapUtils.getString(paramMap, "merchantName", null) != null) {
            whereSql.append(" and sc.merchant_name=:merchantName");
        }

        // merchantId is tested as a string, so any non-null value, numeric or not, adds the
        // filter.
        if (MapUtils.getString(paramMap, "merchantId", null) != null) {
            whereSql.append(" and sc.merchant_id=:merchantId");
        }

        if (MapUtils.getInteger(paramMap, "settlementPeriod", null) != null) {
            whereSql.append(" and sc.settlement_period=:settlementPeriod");
        }

        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
                && StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))) {
            // Matches by equality and leaves searchValue unwrapped, unlike the other DAOs' LIKE
            // search, so only exact values are found.
            whereSql.append(" and  " + SearchSql.columnName(MapUtils.getString(paramMap, "searchProperty")) + " =:searchValue ");
        }

        // Only the property must be non-empty; the direction, even when missing, is still passed
        // through SearchSql.sortDirection. The ORDER BY also lands in the count statement through
        // the shared fragment.
        if (StringUtil.isNotEmpty(MapUtils.getString(paramMap, "orderProperty"))) {
            whereSql.append(" order by " + SearchSql.columnName(MapUtils.getString(paramMap, "orderProperty")) + " "
                    + SearchSql.sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        }

        // Missing paging keys default to page size 20 and page 1; for example, a map holding only
        // merchantName returns its first 20 contracts.
        return super.queryForPage(sqlQuery.append(whereSql).toString(), sqlCount.append(whereSql)
                .toString(), MapUtils.getIntValue(paramMap, "pageSize", 20), MapUtils.getIntValue(
                paramMap, "pageNumber", 1), paramMap);

    }

    @Override
    public List<SettlementContract> getValidSettlementContractByMerchantCode(
            String merchantCode) {
        // Uses the database's now(), so a contract stays valid through its validity instant;
        // results run latest-expiring first.
        String sql = "select sc.* from yun_settlement_contract sc  WHERE sc.merchant_code=:merchantCode and sc.period_of_validity >= now() order by sc.period_of_validity DESC";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("merchantCode", merchantCode);
        return query(sql, paramMap);
    }

    @Override
    public List<SettlementContract> findByMerchantNameAndPayMentDays(String merchantName, Integer flag) {
        StringBuffer sql = new StringBuffer("select * from yun_settlement_contract ");
        sql.append(" where payment_days_flag = :flag and  merchant_name=:merchantName");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("merchantName", merchantName);
        // The key must be "flag" to bind :flag in the payment_days_flag condition.
        paramMap.put("flag", flag);
        return query(sql.toString(), paramMap);
    }

    @Override
    public List<SettlementContract> findByMerchantName(String merchantName) {
        StringBuffer sql = new StringBuffer("select * from yun_settlement_contract ");
        sql.append(" where merchant_name=:merchantName ");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("merchantName", merchantName);
        // Exact name match; a name differing only in spacing or case may not be found, depending
        // on the column's collation.
        return query(sql.toString(), paramMap);
    }

    @Override
    public List<SettlementContract> findByMerchantId(Long id) {
        StringBuffer sql = new StringBuffer("select * from yun_settlement_contract ");
        sql.append(" where merchant_id=:id ");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The parameter is bound under "id" to match :id, which filters the merchant_id column.
        paramMap.put("id", id);
        return query(sql.toString(), paramMap);
    }

}
