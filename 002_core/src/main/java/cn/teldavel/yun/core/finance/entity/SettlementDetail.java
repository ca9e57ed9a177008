/*
 * Holds one order line of a settlement. settlementId points back to the owning settlement's id,
 * and the line records that order's id, its order number, and its paid and refunded amounts. Every
 * accessor plainly reads or writes a single field.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>描述: 结算单明细</p>
 */
@Entity(name = "yun_settlement_detail")
public class SettlementDetail implements Serializable {

	private static final long serialVersionUID = -3828374679709590857L;

	/**
	 * Identity field of the yun_settlement_detail mapping; it stays null until assigned.
	 */
	@Id
	private Long id;

	/** 结算单ID */
	private Long settlementId;

	/** 订单ID */
	private Long orderId;

	/** 订单号（交易单号） */
	private String orderSn;

	/** 支付金额 */
	private BigDecimal tradeAmount;

	/** 退款金额 */
	private BigDecimal refundAmount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSettlementId() {
		return settlementId;
	}

	/**
	 * Stored as a bare id: nothing here checks that a settlement with this id exists.
	 */
	public void setSettlementId(Long settlementId) {
		this.settlementId = settlementId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	/**
	 * Kept apart from tradeAmount; no net figure is computed on this class.
	 */
	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}
}
