/*
 * Reads and writes yun_card_bind rows that tie a card number to a member, a balance and a status.
 * Lookups return the first matching row or null. Writes go through the inherited update and save
 * helpers, and the database clock stamps the create and modify dates.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.CardBindDao;
import cn.teldavel.yun.core.card.entity.CardBind;
import cn.teldavel.yun.core.member.enums.CardBindStatusEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("cardBindDaoImpl")
public class CardBindDaoImpl extends BaseDaoImpl<CardBind, java.lang.Long> implements CardBindDao{
	

	@Override
	public CardBind getCardBindByCardNo(String cardNo) {
        String sql = "select * from yun_card_bind where card_no=:cardNo";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("cardNo", cardNo);

        // There is no ORDER BY, so if several rows share a card number, the database decides which
        // one comes back first.
        List<CardBind> list = query(sql, param);
        if(list != null && list.size() > 0) {
        	return list.get(0);
        }
        return null;
	}

	@Override
	public void updateCardBalanceByCardno(String cardNo, BigDecimal newBalance) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("cardNo", cardNo);
	    paramMap.put("newBalance", newBalance);
		
	    // Writes newBalance as the absolute balance, not a delta, on every row with this card
	    // number.
	    String sql = "update yun_card_bind set modify_date = now(), balance=:newBalance where card_no =:cardNo";
	    super.update(sql, paramMap);
	}

	@Override
	public List<CardBind> cardsNum(Long memberId) {
		//查询状态是生效 的
		String sql ="select * from yun_card_bind where member_id=:memberId and status = 1 order by card_no asc";
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("memberId", memberId);
        // Only rows whose status equals the literal 1 are returned, sorted by card number
        // ascending. checkMemberCard filters status by CardBindStatusEnum.VALID instead.
        return query(sql,param);
	}
	
	@Override
	public int cancelBind(Long memberId,String cardNo) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("modifyDate", new Date());
	    paramMap.put("memberId", memberId);
	    paramMap.put("cardNo", cardNo);
		
	    // Removes the row outright rather than changing its status. The returned count is 0 when
	    // the member has no binding for that card.
	    String sql = "delete from yun_card_bind where member_id=:memberId and card_no =:cardNo";
	    return super.update(sql, paramMap);
	}

	@Override
	public int bindCard(Map<String, Object> paramMap) {
		// The map must supply the cardNo, balance, memberId and status keys; both dates come from
		// now() in SQL.
		StringBuilder sql = new StringBuilder("insert into yun_card_bind ");
        sql.append("(create_date, modify_date, card_no, balance, member_id,status)");
        sql.append(" values(now(), now(), :cardNo, :balance, :memberId,:status)");
		return  super.save(sql.toString(), paramMap);
	}

	@Override
	public boolean checkMemberCard(String cardNo, Long memberId) {
		String sql ="select * from yun_card_bind where member_id=:memberId and card_no=:cardNo and status =:status";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("memberId", memberId);
	    paramMap.put("cardNo", cardNo);
	    paramMap.put("status", CardBindStatusEnum.VALID.getCode());
		List<CardBind> list= super.query(sql, paramMap);
		// True when at least one row matches the member, the card and the VALID status code; a
		// binding with any other status yields false.
		return list.size()>0;
	}
}
