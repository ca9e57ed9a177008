/*
 * Holds one refund as a row of table yun_refund, tied to its payment by paymentId and to a partner
 * by number. The refund amount is an exact BigDecimal, the status is a raw Integer code, and the
 * settlement reference arrives later in refundTransactionNo. Setters store values unchanged, so
 * whether several refunds together exceed a payment's total is decided elsewhere.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 退款单</p>
 */
@Entity(name = "yun_refund")
public class Refund implements Serializable {

	private static final long serialVersionUID = -5758628331600145644L;

	@Id
	private Long id;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 商户退款单号 */
	private String outRefundNo;

	/** 退款金额 */
	private BigDecimal refundFee;

	/** 退款状态 */
	private Integer refundStatus;

	/** 退款交易号 */
	private String refundTransactionNo;

	/** 支付单ID */
	private Long paymentId;

	/** 合作商户号 */
	private String partner;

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

	public String getOutRefundNo() {
		return outRefundNo;
	}

	/**
	 * Kept apart from refundTransactionNo, which the refund side fills later, so it stays null
	 * until then.
	 */
	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public BigDecimal getRefundFee() {
		return refundFee;
	}

	/**
	 * Exact decimal amount, stored without comparing it to the payment's totalFee.
	 */
	public void setRefundFee(BigDecimal refundFee) {
		this.refundFee = refundFee;
	}

	public Integer getRefundStatus() {
		return refundStatus;
	}

	/**
	 * Raw status code with no transition rules enforced here.
	 */
	public void setRefundStatus(Integer refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getRefundTransactionNo() {
		return refundTransactionNo;
	}

	public void setRefundTransactionNo(String refundTransactionNo) {
		this.refundTransactionNo = refundTransactionNo;
	}

	public Long getPaymentId() {
		return paymentId;
	}

	/**
	 * Holds the value of Payment.id; there is no object reference, so the payment is loaded
	 * separately.
	 */
	public void setPaymentId(Long paymentId) {
		this.paymentId = paymentId;
	}

	public String getPartner() {
		return partner;
	}

	/**
	 * Copied as a plain string; it normally equals the linked payment's partner, but nothing here
	 * enforces that.
	 */
	public void setPartner(String partner) {
		this.partner = partner;
	}
}
