/*
 * Member's recharge order in yun_recharge_order, carrying order number, member id, amount, status
 * code and create and modify dates. It is tied to its payment by the paymentSn string rather than
 * by an id, so pairing the two means matching text values. Plain accessors with no checks.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 充值订单</p>
 */
@Entity(name = "yun_recharge_order")
public class RechargeOrder implements Serializable {

	private static final long serialVersionUID = -6907145164057095462L;

	@Id
	private Long id;

	/** 订单编号 */
	private String orderSn;

	/** 会员ID */
	private Long memberId;

	/** 支付流水号，对应RechargePaymentStream.streamSn */
	private String paymentSn;

	/** 订单状态，参照RechargeStatus */
	private Integer orderStatus;

	/** 充值金额 */
	private BigDecimal amount;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getPaymentSn() {
		return paymentSn;
	}

	public void setPaymentSn(String paymentSn) {
		this.paymentSn = paymentSn;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	/**
	 * Any Integer, null included, is stored without checking it against RechargeStatus.
	 */
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * The BigDecimal keeps the scale it was given, and BigDecimal.equals compares scale: 5 and
	 * 5.00 are not equal, so compare amounts with compareTo.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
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
}
