/*
 * Maps table yun_trade_refund, keeping the merchant id persisted and the merchant's full name as a
 * Transient field.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;

/**
 * <p>描述: 交易退款</p>
 */
@Entity(name = "yun_trade_refund")
public class TradeRefund implements Serializable {

	private static final long serialVersionUID = -3314765778792488965L;

	@Id
	private Long id;

	/** 商家ID */
	private Long merchantId;

	/** 商家全称 */
	@Transient
	private String merchantName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * Stays null unless the loading code fills it, for example from a join on merchantId, because
	 * it is not one of the stored fields.
	 */
	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
}
