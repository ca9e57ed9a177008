/*
 * Maps table yun_payment_merchant, linking an internal merchant id to a partner number and that
 * partner's key.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 支付商户</p>
 */
@Entity(name = "yun_payment_merchant")
public class PaymentMerchant implements Serializable {

	private static final long serialVersionUID = -2332081225314401467L;

	@Id
	private Long id;

	/** 合作商户号 */
	private String partner;

	/** 商户密钥 */
	private String merchantKey;

	/** 商家ID */
	private Long merchantId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	/**
	 * Returns the stored key as is; this is the one field here that holds key material.
	 */
	public String getMerchantKey() {
		return merchantKey;
	}

	public void setMerchantKey(String merchantKey) {
		this.merchantKey = merchantKey;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	/**
	 * Stored independently of partner, so callers keep the pairing of internal merchant and
	 * partner consistent.
	 */
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
}
