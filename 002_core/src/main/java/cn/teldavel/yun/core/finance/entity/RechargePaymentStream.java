/*
 * Payment stream row in yun_recharge_payment_stream with a serial number, a paid amount and a
 * create date. RechargeOrder.paymentSn refers to it through streamSn.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 充值支付流水</p>
 */
@Entity(name = "yun_recharge_payment_stream")
public class RechargePaymentStream implements Serializable {

	private static final long serialVersionUID = 5550002303837182850L;

	@Id
	private Long id;

	/** 流水号 */
	private String streamSn;

	/** 支付金额 */
	private BigDecimal amount;

	/** 创建日期 */
	private Date createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * streamSn is the value a recharge order stores in paymentSn; the class does not enforce that
	 * it is unique.
	 */
	public String getStreamSn() {
		return streamSn;
	}

	public void setStreamSn(String streamSn) {
		this.streamSn = streamSn;
	}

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
}
