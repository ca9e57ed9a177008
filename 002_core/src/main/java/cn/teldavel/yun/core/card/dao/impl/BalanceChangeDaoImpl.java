/*
 * Persists and reads balance-change rows in yun_balance_change through the inherited BaseDaoImpl
 * helpers. Batches of changes are inserted with a single named-parameter statement. The latest
 * change time for a card is read with a MAX aggregate, and recent history is paged newest first
 * over a three-month window.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.card.dao.BalanceChangeDao;
import cn.teldavel.yun.core.card.entity.BalanceChange;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("balanceChangeDaoImpl")
public class BalanceChangeDaoImpl extends BaseDaoImpl<BalanceChange, java.lang.Long> implements BalanceChangeDao {

	@Override
	public int[] batchSaveRecord(List<BalanceChange> balanceChangeList) {

        StringBuilder sql = new StringBuilder("insert into yun_balance_change ");
        sql.append("(card_no, change_time, before_amount, change_amount,operate_type)");
        sql.append(" values(:cardNo, :changeTime, :beforeAmount, :changeAmount,:operateType)");

        return super.batch(sql.toString(), balanceChangeList);
	}

	@Override
	public Date getMaxDate(String cardNo) {
		String querySql = "/*master*/select max(change_time) max_time from yun_balance_change where card_no = :cardNo";

		Map<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("cardNo", cardNo);

		// MAX without GROUP BY yields one row even for an unknown card, so the result is that
		// row's maxTime, which is null when the card has no changes.
		List<BalanceChange> list = super.query(querySql, inParams, BalanceChange.class);
		if (list.size() > 0) {
			return list.get(0).getMaxTime();
		}

		return null;
	}

	@Override
	public Page<BalanceChange> queryForPage(String cardNo, int pageSize, int currentPage) {
		if (StringUtil.isEmpty(cardNo)) {
			return null;
		}

		StringBuilder sqlQuery = new StringBuilder(
				"SELECT * FROM yun_balance_change x WHERE change_time >= :changeTime AND card_no = :cardNo ORDER BY change_time DESC");
		StringBuilder sqlCount = new StringBuilder(
				"SELECT COUNT(1) FROM yun_balance_change WHERE change_time >= :changeTime AND card_no = :cardNo");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The query and the count share the same cut-off and card filter, so the page total
		// matches the rows paged. The cut-off is recomputed on each call.
		paramMap.put("changeTime", DateUtil.addMonths(new Date(), -3));
		paramMap.put("cardNo", cardNo);

		return this.queryForPage(sqlQuery.toString(), sqlCount.toString(), pageSize, currentPage, paramMap);
	}

}
