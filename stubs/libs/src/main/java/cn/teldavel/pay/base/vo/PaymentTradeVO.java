// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): one payment as the platform reports it.
package cn.teldavel.pay.base.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PaymentTradeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	/** 支付流水号 (transaction_no) */
	private String sn;

	/** 商户订单号 (out_trade_no) */
	private String orderSn;

	private String partner;

	private String subject;

	private BigDecimal amount;

	private Integer status;

	private String tradeType;

	private Date createDate;

	private Date finishDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}
}
