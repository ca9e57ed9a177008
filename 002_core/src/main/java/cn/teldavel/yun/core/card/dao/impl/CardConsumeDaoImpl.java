/*
 * Stores and reads card transaction rows in yun_card_consume through the inherited BaseDaoImpl
 * helpers. Batches are inserted with a single named-parameter statement, and the newest
 * consume_date for a card comes from a MAX aggregate. Three-month history is paged newest first
 * with an explicit column list.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.card.dao.CardConsumeDao;
import cn.teldavel.yun.core.card.entity.CardConsume;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("cardConsumeDaoImpl")
public class CardConsumeDaoImpl extends BaseDaoImpl<CardConsume, java.lang.Long> implements CardConsumeDao{

	@Override
	public int[] batchSaveRecord(List<CardConsume> listVo) {
		
		StringBuilder sql = new StringBuilder("insert into yun_card_consume ");
        sql.append("(card_no, consume_addr,consume_date, consume_amount, discount_amount,consume_num,consume_total,flag)");
        sql.append(" values(:cardNo,:consumeAddr,:consumeDate, :consumeAmount, :discountAmount,:consumeNum,:consumeTotal,:flag)");

        return super.batch(sql.toString(), listVo);
	}
	
	@Override
	public Page<CardConsume> queryForPage(String cardNo, int pageSize, int currentPage) {
		// An empty card number returns null instead of a Page, so callers must handle null.
		if (StringUtil.isEmpty(cardNo)) {
			return null;
		}

		StringBuilder sqlQuery = new StringBuilder(
				"SELECT id,card_no,consume_addr,consume_amount,discount_amount,consume_num,consume_total,consume_date,flag FROM yun_card_consume WHERE consume_date >= :consumeDate AND card_no = :cardNo ORDER BY consume_date DESC");
		StringBuilder sqlCount = new StringBuilder(
				"SELECT COUNT(1) FROM yun_card_consume WHERE consume_date >= :consumeDate AND card_no = :cardNo");

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The same cut-off and card filter appear in both statements, so the count matches the
		// rows paged.
		paramMap.put("consumeDate", DateUtil.addMonths(new Date(), -3));
		paramMap.put("cardNo", cardNo);

		return this.queryForPage(sqlQuery.toString(), sqlCount.toString(), pageSize, currentPage, paramMap);
	}

	@Override
	public Date getMaxDate(String cardNo) {
		String querySql = "/*master*/select max(consume_date) max_time from  yun_card_consume where card_no = :cardNo";

		Map<String, Object> inParams = new HashMap<String, Object>();
		inParams.put("cardNo", cardNo);

		// MAX without GROUP BY returns one row even when the card has no records; in that case
		// maxTime is null.
		List<CardConsume> list = super.query(querySql, inParams, CardConsume.class);
		if (list.size() > 0) {
			return list.get(0).getMaxTime();
		}

		return null;
	}

}
