/*
 * Maps table yun_trade_payment_log; each entry records one trade number under its own id, as a
 * plain bean.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 交易支付日志</p>
 */
@Entity(name = "yun_trade_payment_log")
public class TradePaymentLog implements Serializable {

	private static final long serialVersionUID = 2189960672479651460L;

	@Id
	private Long id;

	/** 交易单号 */
	private String tradeNo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	/**
	 * Stored as a string key with no object link, so the entry refers to its order only by value.
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
}
