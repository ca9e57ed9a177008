/*
 * Card bound to a member, kept in yun_card_bind: card number, a stored BigDecimal balance, the
 * member's id, a bind status code and create and modify dates. Plain getters and setters with no
 * validation, so any consistency between balance and the card's change records must be kept by the
 * callers.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 会员绑定的一卡通</p>
 */
@Entity(name = "yun_card_bind")
public class CardBind implements Serializable {

	private static final long serialVersionUID = 7459671235719589202L;

	@Id
	private Long id;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 卡号 */
	private String cardNo;

	/** 卡余额 */
	private BigDecimal balance;

	/** 会员ID */
	private Long memberId;

	/** 绑定状态，参照CardBindStatusEnum */
	private Integer status;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Returns the stored balance as is; this class never recomputes it.
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	/**
	 * status is a raw Integer, so any code or null is accepted here without checking it against
	 * CardBindStatusEnum.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
