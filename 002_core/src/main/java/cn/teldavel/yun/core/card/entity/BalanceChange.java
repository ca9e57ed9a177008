/*
 * Balance change record of a card in yun_balance_change, holding the card number, when the change
 * happened, the amount before it, the amount changed and an integer operate type code. The class
 * only carries values: nothing here computes the balance after the change or checks the sign of
 * changeAmount. maxTime is the one field marked @Transient, so it is meant to travel with the
 * object rather than as a stored column.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 一卡通余额变动记录</p>
 */
@Entity(name = "yun_balance_change")
public class BalanceChange implements Serializable {

	private static final long serialVersionUID = -7553507098585928485L;

	@Id
	private Long id;

	/** 卡号 */
	private String cardNo;

	/** 变动时间 */
	private Date changeTime;

	/** 变动前金额 */
	private BigDecimal beforeAmount;

	/** 变动金额 */
	private BigDecimal changeAmount;

	/** 操作类型 */
	private Integer operateType;

	/** 余额变动中的最大变动时间 */
	@Transient
	private Date maxTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Date getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	public BigDecimal getBeforeAmount() {
		return beforeAmount;
	}

	public void setBeforeAmount(BigDecimal beforeAmount) {
		this.beforeAmount = beforeAmount;
	}

	public BigDecimal getChangeAmount() {
		return changeAmount;
	}

	public void setChangeAmount(BigDecimal changeAmount) {
		this.changeAmount = changeAmount;
	}

	public Integer getOperateType() {
		return operateType;
	}

	public void setOperateType(Integer operateType) {
		this.operateType = operateType;
	}

	/**
	 * A Date object is handed out as is, so a caller that changes it changes the one this entity
	 * holds.
	 */
	public Date getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(Date maxTime) {
		this.maxTime = maxTime;
	}
}
