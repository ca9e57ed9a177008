/*
 * Builds and runs native SQL against yun_settlement for four lookups: paged settlement lists, a
 * merchant's last settled date, the detail and trade rows of one settlement, and a merchant's
 * newest settlement. Each query method starts from a fixed SELECT and adds " and ..." filters only
 * for keys present in the parameter map. It binds the values by name through the inherited query
 * and queryForPage helpers. Column and sort-direction text from callers is spliced into the SQL,
 * so it first goes through columnName and sortDirection, which throw IllegalArgumentException on
 * anything else.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.finance.dao.SettlementDao;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.finance.vo.SettlementVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository(value = "settlementDaoImpl")
public class SettlementDaoImpl extends BaseDaoImpl<Settlement, Long> implements SettlementDao {

    @Override
    public Page<Settlement> getSettlementForPage(Map<String, Object> paramMap) {
        String countSql = "SELECT count(*) FROM yun_settlement s ";
        String selectSql = "SELECT s.* from yun_settlement s ";
        // "WHERE 1=1" lets every optional filter start with " and " however many are added. The
        // same clause, ORDER BY included, is appended to both the row query and the count query,
        // so both work over the same rows.
        StringBuffer whereSql = new StringBuffer(" WHERE 1=1 ");

        if (StringUtils.isNotEmpty(MapUtils.getString(paramMap, "searchProperty"))
                && StringUtils.isNotEmpty(MapUtils.getString(paramMap, "searchValue"))) {
            // the search value is bound as a parameter rather than concatenated into the SQL
            whereSql.append(" and " + columnName(MapUtils.getString(paramMap, "searchProperty")) + " like :searchValue");
            // Writes the wrapped value back into the caller's map, so "abc" is bound as "%abc%". A
            // second call with the same map would wrap it again to "%%abc%%".
            paramMap.put("searchValue", "%" + MapUtils.getString(paramMap, "searchValue") + "%");
        }
        // Each filter below is added when its key maps to a non-null value; an empty string still
        // adds its condition.
        if (MapUtils.getString(paramMap, "merchantCode", null) != null) {
            whereSql.append(" and s.merchant_code=:merchantCode");
        }
        if (MapUtils.getString(paramMap, "merchantName", null) != null) {
            whereSql.append(" and s.merchant_name=:merchantName");
        }
        if (MapUtils.getString(paramMap, "merchantId", null) != null) {
            whereSql.append(" and s.merchant_id=:merchantId");
        }
        if (MapUtils.getString(paramMap, "settlementStatus", null) != null) {
            whereSql.append(" and s.settlement_status=:settlementStatus");
        }
        if (MapUtils.getString(paramMap, "startDate", null) != null) {
            whereSql.append(" and s.start_date >= :startDate");
        }
        if (MapUtils.getString(paramMap, "endDate", null) != null) {
            whereSql.append(" and s.end_date <= :endDate");
        }
        if (StringUtil.isNotEmpty(MapUtils.getString(paramMap, "orderProperty"))) {
            // When orderDirection is absent or blank, sortDirection returns "" and the database's
            // default direction applies; a value such as "up" throws.
            whereSql.append(" order by " + columnName(MapUtils.getString(paramMap, "orderProperty")) + " " + sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        } else {
            whereSql.append("  order by s.create_date desc");
        }
        // Page size defaults to 20 and page number to 1 when the keys are missing or not numeric.
        return this.queryForPage(selectSql + whereSql.toString(), countSql + whereSql.toString(), MapUtils.getIntValue(paramMap, "pageSize", 20), MapUtils.getIntValue(
                paramMap, "pageNumber", 1), paramMap, Settlement.class);
    }

    /**
     * 获取商户结算列表
     */
    @Override
    public Page<Settlement> queryForPage(Map<String, Object> paramMap, Order order) {
        String sqlQuery = "select s.* from yun_settlement s ";
        String countSql = "SELECT count(*) FROM yun_settlement s ";
        StringBuffer whereSql = new StringBuffer(" WHERE 1=1 ");

        // A settlementStatus or merchantId that MapUtils can't read as a number leaves its filter
        // out.
        if (MapUtils.getLong(paramMap, "settlementStatus") != null) {
            whereSql.append(" and s.settlement_status =:settlementStatus");
        }
        if (MapUtils.getLong(paramMap, "merchantId") != null) {
            whereSql.append(" and s.merchant_id =:merchantId");
        }

        if (MapUtils.getString(paramMap, "msg") != null) {
            // msg is bound as given, so any % wildcards for a partial match must already be in its
            // value.
            whereSql.append(" and s.merchant_name like :msg");
        }
        if (MapUtils.getString(paramMap, "startDate") != null) {
            whereSql.append(" and s.start_date >= :startDate");
        }
        if (MapUtils.getString(paramMap, "endDate") != null) {
            whereSql.append(" and s.end_date <= :endDate");
        }

        if (order != null) {
            // Only the property is checked here; the direction is the enum constant's name and is
            // not run through sortDirection.
            whereSql.append(" order by " + columnName(order.getProperty()) + " " + order.getDirection().name());
        } else {
            whereSql.append(" order by s.create_date desc");
        }

        // Unlike getSettlementForPage, the page number comes from "pageNo" and no defaults are
        // applied, so missing keys pass null on.
        return this.queryForPage(sqlQuery + whereSql.toString(), countSql + whereSql.toString(), MapUtils.getInteger(paramMap, "pageSize"), MapUtils.getInteger(
                paramMap, "pageNo"), paramMap, Settlement.class);
    }

    /**
     * 获取上次结算日期
     *
     * @param merchantId
     * @return
     */
    @Override
    public Date getLastSettlementDate(Long merchantId) {

        // Without GROUP BY, MAX yields one row whose create_date is null when no settlement with
        // status 0 matches. The condition on m.id keeps only settlements whose merchant code has a
        // yun_merchant row.
        String sql = "SELECT MAX(s.create_date) create_date FROM yun_settlement s LEFT JOIN yun_merchant m ON s.merchant_code = m.code WHERE m.id = :merchantId AND s" +
                ".settlement_status = 0";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("merchantId", merchantId);
        List<Settlement> list = this.query(sql, paramMap);

        // The row is mapped as a Settlement only to read its create_date column.
        return list.size() > 0 ? list.get(0).getCreateDate() : null;
    }


    @Override
    public List<SettlementVO> findCurrentSettlment(Long settlementId) {
        StringBuffer sql = new StringBuffer("select ");
        sql.append(" s.create_date,s.start_date,s.end_date,sd.trade_amount,sd.refund_amount,sd.order_id,t.trade_way,t.asset_type,t.trade_state ");
        sql.append(" from yun_settlement s ");
        // The left joins return one row per detail row, with trade columns null when no trade
        // order matches. A settlement without details yields a single row with null detail
        // columns, and an unknown id yields an empty list.
        sql.append(" LEFT JOIN yun_settlement_detail sd ON s.id = sd.settlement_id");
        sql.append(" LEFT JOIN yun_trade_order t ON t.id = sd.order_id");
        sql.append(" where 1=1 and s.id = :settlementId");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("settlementId", settlementId);
        return this.query(sql.toString(), paramMap, SettlementVO.class);
    }

    @Override
    public Settlement findCurrentSettlement(String merchantCode) {
        String sql = "select * from yun_settlement where merchant_code =:merchantCode order by create_date desc";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("merchantCode", merchantCode);
        // Rows are sorted newest first, so get(0) is the latest settlement. A merchant code with
        // no settlements makes get(0) throw IndexOutOfBoundsException, so callers need one to
        // exist.
        return this.query(sql, paramMap).get(0);
    }

    private static String columnName(String name) {
        // Accepts a letter or underscore followed by letters, digits, underscores or dots, e.g.
        // "s.merchant_code". Null, or text with a space, quote or parenthesis, throws.
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IllegalArgumentException("Invalid column name: " + name);
        }
        return name;
    }

    private static String sortDirection(String direction) {
        if (direction == null || direction.trim().isEmpty()) {
            return "";
        }
        // The match ignores case and the trimmed text is returned, so " DESC " becomes "DESC".
        if ("asc".equalsIgnoreCase(direction.trim()) || "desc".equalsIgnoreCase(direction.trim())) {
            return direction.trim();
        }
        throw new IllegalArgumentException("Invalid sort direction: " + direction);
    }


}
