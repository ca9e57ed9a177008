/*
 * Holds one trade order as a row of table yun_trade_order, linking a member, a merchant and a
 * payment. Amounts are BigDecimal so money keeps exact decimal scale, while state, way, channel
 * and initiator are kept as raw Integer codes. An order carries several identifiers: id,
 * serialNumber, tradeNo, outTradeNo and paymentOrderNo. Code outside this class must keep these
 * identifiers consistent with each other. MemberTradeDetail and TradeOrderVO extend this class to
 * add joined member and merchant columns.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 交易订单</p>
 */
@Entity(name = "yun_trade_order")
public class TradeOrder implements Serializable {

	private static final long serialVersionUID = 7719751610558938745L;

	/**
	 * Primary key; subclasses inherit it, so rows read into those view objects keep the order id.
	 */
	@Id
	private Long id;

	/** 交易流水号 */
	private String serialNumber;

	/** 交易单号 */
	private String tradeNo;

	/** 会员ID */
	private Long memberId;

	/** 商家ID */
	private Long merchantId;

	/** 交易状态，参照TradeState */
	private Integer tradeState;

	/** 交易方式，参照TradeWay */
	private Integer tradeWay;

	/** 支付渠道，参照AssetType */
	private Integer assetType;

	/** 账户号码 */
	private String assetNo;

	/** 交易金额 */
	private BigDecimal tradeAmount;

	/** 退款金额 */
	private BigDecimal refundAmount;

	/** 是否有退款 */
	private Boolean hasRefund;

	/** 交易时间 */
	private Date tradeTime;

	/** 创建时间 */
	private Date createTime;

	/** 过期时间 */
	private Date expireTime;

	/** 结算申请日期 */
	private Date settleApplyDate;

	/** 交易标题 */
	private String tradeSubject;

	/** 商户订单号 */
	private String outTradeNo;

	/** 支付单号 */
	private String paymentOrderNo;

	/** 发起方==》0：商家 1：会员 */
	private Integer initiator;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getTradeState() {
		return tradeState;
	}

	/**
	 * Raw state code, stored without validation; transitions between states are not enforced here.
	 */
	public void setTradeState(Integer tradeState) {
		this.tradeState = tradeState;
	}

	public Integer getTradeWay() {
		return tradeWay;
	}

	/**
	 * Raw code for the trade way, stored as given.
	 */
	public void setTradeWay(Integer tradeWay) {
		this.tradeWay = tradeWay;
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

	/**
	 * Stored as a plain string next to assetType; the class does not check that the number fits
	 * the chosen channel.
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}

	/**
	 * Exact decimal amount; compare values with compareTo rather than equals, since BigDecimal
	 * equals also compares scale (10.0 is not equal to 10.00).
	 */
	public void setTradeAmount(BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	/**
	 * Kept apart from tradeAmount; nothing here limits the refund total to the trade amount, so
	 * callers must keep that bound.
	 */
	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public Boolean getHasRefund() {
		return hasRefund;
	}

	/**
	 * Stored separately from refundAmount, so the flag and the amount can disagree unless callers
	 * set both together.
	 */
	public void setHasRefund(Boolean hasRefund) {
		this.hasRefund = hasRefund;
	}

	public Date getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * createTime and tradeTime are separate fields, so an order can exist before its trade time is
	 * set.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	/**
	 * Expiry instant of the order, stored as given; nothing here compares it with the current
	 * time.
	 */
	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public Date getSettleApplyDate() {
		return settleApplyDate;
	}

	public void setSettleApplyDate(Date settleApplyDate) {
		this.settleApplyDate = settleApplyDate;
	}

	public String getTradeSubject() {
		return tradeSubject;
	}

	public void setTradeSubject(String tradeSubject) {
		this.tradeSubject = tradeSubject;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	/**
	 * Kept alongside tradeNo and paymentOrderNo; the three identifiers are independent fields.
	 */
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getPaymentOrderNo() {
		return paymentOrderNo;
	}

	public void setPaymentOrderNo(String paymentOrderNo) {
		this.paymentOrderNo = paymentOrderNo;
	}

	public Integer getInitiator() {
		return initiator;
	}

	/**
	 * Raw code for the side that started the trade, stored as given.
	 */
	public void setInitiator(Integer initiator) {
		this.initiator = initiator;
	}
}
