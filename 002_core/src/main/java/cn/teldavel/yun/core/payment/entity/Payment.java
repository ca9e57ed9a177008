/*
 * Holds one payment as a row of table yun_payment: the request data sent out (partner, outTradeNo,
 * nonceStr, tradeType, totalFee, notifyUrl, reqCharset), the identifiers returned (prepayId,
 * transactionNo, qrCode) and the lifecycle dates. Refund rows point back here through paymentId.
 * Every field is a nullable wrapper and the setters store values unchanged, so order of calls does
 * not matter and all state checks fall to the calling service.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 支付单</p>
 */
@Entity(name = "yun_payment")
public class Payment implements Serializable {

	private static final long serialVersionUID = 420394537255796320L;

	/**
	 * Primary key; Refund.paymentId stores this value to tie a refund to its payment.
	 */
	@Id
	private Long id;

	/** 合作商户号 */
	private String partner;

	/** 商户订单号 */
	private String outTradeNo;

	/** 随机串 */
	private String nonceStr;

	/** 交易类型 */
	private String tradeType;

	/** 预支付ID */
	private String prepayId;

	/** 支付交易号 */
	private String transactionNo;

	/** 交易状态 */
	private Integer tradeStatus;

	/** 订单标题 */
	private String orderSubject;

	/** 总金额 */
	private BigDecimal totalFee;

	/** 通知地址 */
	private String notifyUrl;

	/** 请求字符集 */
	private String reqCharset;

	/** 二维码 */
	private String qrCode;

	/** 付款会员ID */
	private Long memberId;

	/** 支付渠道，参照AssetType */
	private Integer assetType;

	/** 账户号码 */
	private String assetNo;

	/** 过期日期 */
	private Date expireDate;

	/** 完成日期 */
	private Date finishDate;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPartner() {
		return partner;
	}

	/**
	 * Stored as a plain string; it matches PaymentMerchant.partner and Refund.partner by value
	 * only, with no object link.
	 */
	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	/**
	 * Stored with the request so the same random string can be shown later for the request that
	 * was sent.
	 */
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getPrepayId() {
		return prepayId;
	}

	/**
	 * Both identifiers come back after the request is placed, so they are null on a freshly built
	 * payment.
	 */
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}

	public Integer getTradeStatus() {
		return tradeStatus;
	}

	/**
	 * Raw Integer status code, stored without checking transitions.
	 */
	public void setTradeStatus(Integer tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getOrderSubject() {
		return orderSubject;
	}

	public void setOrderSubject(String orderSubject) {
		this.orderSubject = orderSubject;
	}

	public BigDecimal getTotalFee() {
		return totalFee;
	}

	/**
	 * Exact decimal total; BigDecimal keeps cents without the rounding error of double.
	 */
	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getReqCharset() {
		return reqCharset;
	}

	public void setReqCharset(String reqCharset) {
		this.reqCharset = reqCharset;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public Long getMemberId() {
		return memberId;
	}

	/**
	 * Nullable Long; the payer may not be known when the row is first created.
	 */
	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public Integer getAssetType() {
		return assetType;
	}

	public void setAssetType(Integer assetType) {
		this.assetType = assetType;
	}

	public String getAssetNo() {
		return assetNo;
	}

	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	/**
	 * Stored as given; nothing here compares it with the current time or with finishDate.
	 */
	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	/**
	 * Stays null until set by the caller, so a null value means no completion was recorded.
	 */
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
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

	/**
	 * Setting it on each update is up to the caller; the setter does not stamp the time itself.
	 */
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
