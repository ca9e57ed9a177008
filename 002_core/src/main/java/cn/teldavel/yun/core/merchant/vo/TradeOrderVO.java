/*
 * Extends TradeOrder with the member's mobile number and nickname for order listings.
 */
package cn.teldavel.yun.core.merchant.vo;

import cn.teldavel.yun.core.merchant.entity.TradeOrder;

/**
 * <p>描述: 交易订单VO（订单及会员手机号、昵称）</p>
 */
public class TradeOrderVO extends TradeOrder {

	private static final long serialVersionUID = -6624625754411290495L;

	/** 会员手机号 */
	private String mobile;

	/** 会员昵称 */
	private String nickName;

	/**
	 * Filled by whatever query builds this view object.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
