/*
 * Flattens a settlement together with one of its orders for display. Each instance carries the
 * settlement's dates next to a single order's amounts and its trade way, payment channel and trade
 * state codes. It is not mapped to a table and has no id, so one settlement with several orders
 * appears as several instances that share the same dates.
 */
package cn.teldavel.yun.core.finance.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 结算单及其明细订单VO</p>
 */
public class SettlementVO implements Serializable {

	/**
	 * Fixed serial version so the VO can be serialized consistently across compatible class
	 * changes.
	 */
	private static final long serialVersionUID = -7553507098585928485L;

	/** 结算单创建日期 */
	private Date createDate;

	/** 结算开始日期 */
	private Date startDate;

	/** 结算结束日期 */
	private Date endDate;

	/** 支付金额 */
	private BigDecimal tradeAmount;

	/** 退款金额 */
	private BigDecimal refundAmount;

	/** 订单ID */
	private Long orderId;

	/** 交易方式，参照TradeWay */
	private Integer tradeWay;

	/** 支付渠道，参照AssetType */
	private Integer assetType;

	/** 交易状态，参照TradeState */
	private Integer tradeState;

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Amount paid for this one order, not the settlement total.
	 */
	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getTradeWay() {
		return tradeWay;
	}

	/**
	 * tradeWay, assetType and tradeState are raw Integer codes and the setters accept any value.
	 */
	public void setTradeWay(Integer tradeWay) {
		this.tradeWay = tradeWay;
	}

	public Integer getAssetType() {
		return assetType;
	}

	public void setAssetType(Integer assetType) {
		this.assetType = assetType;
	}

	public Integer getTradeState() {
		return tradeState;
	}

	public void setTradeState(Integer tradeState) {
		this.tradeState = tradeState;
	}
}
