/*
 * Extends TradeOrder with joined merchant fields (code, name, logo) and member fields (nickname,
 * mobile), so one object carries an order together with both parties for display.
 */
package cn.teldavel.yun.core.merchant.vo;

import cn.teldavel.yun.core.merchant.entity.TradeOrder;

/**
 * <p>描述: 会员交易明细（订单及商家、会员信息）</p>
 */
public class MemberTradeDetail extends TradeOrder {

	/**
	 * Declared separately from the parent's UID, because each Serializable class in the hierarchy
	 * has its own serialVersionUID.
	 */
	private static final long serialVersionUID = 158092847045414605L;

	/** 商家编号 */
	private String merchantCode;

	/** 商家名称 */
	private String merchantName;

	/** 商家logo */
	private String merchantLogo;

	/** 会员昵称 */
	private String nickName;

	/** 会员手机号 */
	private String mobile;

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * Subclass field, so its value comes from the query that loads this view.
	 */
	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantLogo() {
		return merchantLogo;
	}

	public void setMerchantLogo(String merchantLogo) {
		this.merchantLogo = merchantLogo;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
