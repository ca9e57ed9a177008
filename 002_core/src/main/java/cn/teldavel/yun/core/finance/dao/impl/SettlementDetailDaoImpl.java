/*
 * Reads and writes yun_settlement_detail, the rows that tie one settlement to the trade orders it
 * covers. createSettlementDetail copies the id, trade number and amounts of each TradeOrder into a
 * batched insert. findBySettlementId returns one detail row, and queryForPage pages detail rows
 * joined to their trade order and settlement. The paged query appends caller-given column names
 * and sort direction only after columnName and sortDirection accept them.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.finance.dao.SettlementDetailDao;
import cn.teldavel.yun.core.finance.entity.SettlementDetail;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SettlementDetailDaoImpl extends BaseDaoImpl<SettlementDetail, Long> implements SettlementDetailDao {

    @Override
    public int[] createSettlementDetail(Long settlementId, List<TradeOrder> list) {
        // MySQL's INSERT IGNORE skips a row that would duplicate a unique key value instead of
        // failing the whole batch.
        StringBuffer sql = new StringBuffer(
                "insert ignore into yun_settlement_detail (settlement_id,order_id,order_sn,trade_amount,refund_amount) ");
        sql.append(" values(:settlementId,:orderId,:orderSn,:tradeAmount,:refundAmount)");
        // Builds one named-parameter map per order, in list order, and every map carries the same
        // settlementId. An empty list gives an empty array.
        Map<String, Object>[] paramMaps = new HashMap[list.size()];
        for (int i = 0; i < list.size(); i++) {
            paramMaps[i] = new HashMap<String, Object>();
            paramMaps[i].put("settlementId", settlementId);
            paramMaps[i].put("orderId", list.get(i).getId());
            paramMaps[i].put("orderSn", list.get(i).getTradeNo());
            paramMaps[i].put("tradeAmount", list.get(i).getTradeAmount());
            paramMaps[i].put("refundAmount", list.get(i).getRefundAmount());
        }
        return super.batch(sql.toString(), paramMaps);
    }


    @Override
    public SettlementDetail findBySettlementId(Long settlementId) {
        String sql = "select * from yun_settlement_detail where settlement_id =:settlementId";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("settlementId", settlementId);
        // There is no ORDER BY, so when a settlement has several detail rows, the one returned is
        // whichever the database yields first; no rows gives null.
        List<SettlementDetail> list = this.query(sql, paramMap);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public Page<SettlementDetailVO> queryForPage(Map<String, Object> paramMap) {
        StringBuffer sqlQuery = new StringBuffer("select ");
        // The trade order's own amounts are aliased tradeAmountT and refundAmountT so they don't
        // clash with the detail row's trade_amount and refund_amount.
        sqlQuery.append(
                " sd.id,sd.settlement_id,sd.order_id,sd.order_sn,sd.trade_amount,sd.refund_amount,t.trade_way,t.asset_type," +
                        "t.asset_no,t.trade_state,t.trade_time," +
                        "t.trade_subject,t.out_trade_no,t.payment_order_no,t.initiator,t.trade_amount as tradeAmountT,t.refund_amount as refundAmountT,s.merchant_code");

        StringBuffer sqlCount = new StringBuffer("SELECT COUNT(*) ");
        // whereSql starts at the FROM clause, so the select list and "SELECT COUNT(*)" are each
        // joined to the same tail and count exactly the rows that are paged.
        StringBuffer whereSql = new StringBuffer(" FROM yun_settlement_detail sd left join yun_trade_order t on t.id = sd.order_id ");
        whereSql.append(" left join yun_settlement s on s.id=sd.settlement_id where 1=1 ");

        // String filters are skipped when their value is null, empty or only whitespace.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderSn"))) {
            whereSql.append(" and sd.order_sn=:orderSn");
        }
        if (MapUtils.getLong(paramMap, "settlementId", null) != null) {
            whereSql.append(" and sd.settlement_id=:settlementId");
        }
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "tradeWay"))) {
            whereSql.append(" and t.trade_way=:tradeWay");
        }
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "assetType"))) {
            whereSql.append(" and t.asset_type=:assetType");
        }
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty")) && StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))) {
            // Unlike the settlement searches, this one matches searchValue exactly with = and does
            // not wrap it in % signs.
            whereSql.append(" and  " + columnName(MapUtils.getString(paramMap, "searchProperty")) + " =:searchValue ");
        }
        // There is no default order here: without orderProperty, rows come back in whatever order
        // the database returns.
        if (StringUtil.isNotEmpty(MapUtils.getString(paramMap, "orderProperty"))) {
            whereSql.append(" order by " + columnName(MapUtils.getString(paramMap, "orderProperty")) + " " + sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        }
        // append changes sqlQuery and sqlCount in place. Page size defaults to 20 and page number
        // to 1.
        return super.queryForPage(sqlQuery.append(whereSql).toString(), sqlCount.append(whereSql).toString(), MapUtils.getIntValue(paramMap,
                "pageSize", 20), MapUtils.getIntValue(paramMap, "pageNumber", 1), paramMap, SettlementDetailVO.class);
    }

    private static String columnName(String name) {
        // Accepts a letter or underscore, then letters, digits, underscores or dots, such as
        // "t.trade_time"; anything else, or null, throws.
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IllegalArgumentException("Invalid column name: " + name);
        }
        return name;
    }

    private static String sortDirection(String direction) {
        if (direction == null || direction.trim().isEmpty()) {
            return "";
        }
        // Case is ignored and the trimmed text is returned. A blank direction gives "" and leaves
        // the database default direction in force.
        if ("asc".equalsIgnoreCase(direction.trim()) || "desc".equalsIgnoreCase(direction.trim())) {
            return direction.trim();
        }
        throw new IllegalArgumentException("Invalid sort direction: " + direction);
    }
}
