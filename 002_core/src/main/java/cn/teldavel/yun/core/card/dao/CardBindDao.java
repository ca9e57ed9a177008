/*
 * Declares storage operations for card-to-member bindings. It covers lookup by card number,
 * overwriting a balance, listing a member's bound cards, removing a binding, inserting one from a
 * parameter map, and checking a member's valid binding.
 */
package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.CardBind;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface CardBindDao extends BaseDao<CardBind, java.lang.Long>{
	
	/**
	 * 根据卡号查找绑定信息
	 * @param cardNo
	 * @return
	 */
	public CardBind getCardBindByCardNo(String cardNo);
	
	/**
	 * 余额更改
	 */
	public void updateCardBalanceByCardno(String cardNo, BigDecimal newBalance);
	
	/**
	 * 查询会员下绑定的卡
	 */
	public List<CardBind> cardsNum(Long memberId);

	/**
	 * 根据会员ID和卡号取消绑定
	 */
	int cancelBind(Long memberId,String cardNo);
	
	/**
	 * 绑定会员卡
	 * @return 
	 */
	public int bindCard(Map<String, Object> mapParam);
	
	/**
	 * 会员是否绑定过卡  true 绑定过  false 没绑定
	 */
	public boolean checkMemberCard(String cardNo, Long memberId);
}
