/*
 * Holds one merchant settlement record as a plain bean: the settled period (start and end dates),
 * the merchant's identity, the money figures, and the dates on which it was applied for, audited
 * and paid out. Every accessor reads or writes its own field and nothing more, so no amount is
 * derived from another and no date order is checked. onlyPaymentAmount and amount keep whatever
 * they were last set to, even after paymentAmount, refundAmount or feeAmount change.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 结算单</p>
 */
@Entity(name = "yun_settlement")
public class Settlement implements Serializable {

	/**
	 * Fixed so that serialized settlements stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -2765670983550582840L;

	/**
	 * Marks id as the identity field of the yun_settlement mapping; it is a Long, so it is null
	 * until assigned.
	 */
	@Id
	private Long id;

	/** 创建日期 */
	private Date createDate;

	/** 结算开始日期 */
	private Date startDate;

	/** 结算结束日期 */
	private Date endDate;

	/** 商家编号 */
	private String merchantCode;

	/** 商家名称 */
	private String merchantName;

	/** 商家ID */
	private Long merchantId;

	/** 结算状态，参照SettlementStatusEnum */
	private Integer settlementStatus;

	/** 支付金额 */
	private BigDecimal paymentAmount;

	/** 退款金额 */
	private BigDecimal refundAmount;

	/** 净支付金额（支付金额-退款金额） */
	private BigDecimal onlyPaymentAmount;

	/** 手续费 */
	private BigDecimal feeAmount;

	/** 结算金额 */
	private BigDecimal amount;

	/** 申请日期 */
	private Date applyDate;

	/** 审核日期 */
	private Date auditDate;

	/** 打款日期 */
	private Date haveMoneyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
	 * this settlement.
	 */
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

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * Raw Integer status code; the setter accepts any value, including null, with no check.
	 */
	public Integer getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	/**
	 * May be null until set; BigDecimal keeps its scale, so 100 and 100.00 are not equal under
	 * equals but compare as equal with compareTo.
	 */
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	/**
	 * Not computed here: with 100.00 paid and 20.00 refunded the field comment's rule gives 80.00,
	 * but this getter returns only what setOnlyPaymentAmount stored, or null.
	 */
	public BigDecimal getOnlyPaymentAmount() {
		return onlyPaymentAmount;
	}

	public void setOnlyPaymentAmount(BigDecimal onlyPaymentAmount) {
		this.onlyPaymentAmount = onlyPaymentAmount;
	}

	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}

	public Date getHaveMoneyDate() {
		return haveMoneyDate;
	}

	public void setHaveMoneyDate(Date haveMoneyDate) {
		this.haveMoneyDate = haveMoneyDate;
	}
}
