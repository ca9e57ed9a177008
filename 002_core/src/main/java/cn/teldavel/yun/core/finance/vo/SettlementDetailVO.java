/*
 * Carries one settlement detail row for display: order amounts as recorded, their converted
 * counterparts, payment and account details, and several int codes. getExceptionFlagName labels
 * the row by comparing each recorded amount with its converted one. The other name getters turn
 * codes into text through TradeWay, AssetType and TradeState, or through fixed labels. The
 * exception label comes from the amounts, not from the stored exceptionFlag, which is only read
 * and written as a plain value.
 */
package cn.teldavel.yun.core.finance.vo;

import cn.teldavel.yun.core.merchant.enums.AssetType;
import cn.teldavel.yun.core.merchant.enums.TradeState;
import cn.teldavel.yun.core.merchant.enums.TradeWay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *<p>描述: 结算明细VO</P>
 */
public class SettlementDetailVO implements Serializable{

	private static final long serialVersionUID = -7325351180373661094L;
	private Long id;
	/**
     * 结算单编号
     */
    private Long settlementId;
    /**
     * 订单ID (sd.order_id), for the order detail link
     */
    private Long orderId;
    /**
     *	实际订单号，表类型VARCHAR
     */
    private String orderSn;
    /**
     * 	从订单表查询的订单记录中的支付金额
     */
    private BigDecimal tradeAmount;
    /**
     * 	退款金额
     */
    private BigDecimal refundAmount;
    /**
     * 	商家code
     */
    private String merchantCode;
    /**
     * 	转换过后的支付金额
     */
    private BigDecimal tradeAmountT;
    /**
     * 	转换过后的退款金额
     */
    private BigDecimal refundAmountT;
    /**
     * 	参照TradeWay类
     */
    private int tradeWay;
    /**
     * 	账户类型，参照AssetType类
     */
    private int assetType;
    /**
     * 	账户号码
     */
    private String assetNo;
    /**
     * 	交易状态，参照TradeState类
     */
    private int tradeState;
    /**
     * 	交易时间
     */
    private Date tradeTime;
    /**
     * 	交易主体
     */
    private String tradeSubject;
    /**
     * 	外部交易流水号
     */
    private String outTradeNo;
    /**
     * 	账户交易流水号
     */
    private String paymentOrderNo;
    /**
     * 	来源,0 商家，1 用户
     */
    private int initiator;
    /**
     * 	异常标志
     */
    private int exceptionFlag; 
    
    public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public int getExceptionFlag() {
		return exceptionFlag;
	}
	/**
	 * Missing amounts take priority: if any of the four is null, the row is labelled 异常. After
	 * that the trade pair is checked before the refund pair, so a row where both pairs differ
	 * reports only 交易金额异常.
	 */
	public String getExceptionFlagName() {
    	if((this.tradeAmount==null)||(this.tradeAmountT==null)||(this.refundAmount==null)
    			||(this.refundAmountT==null)){
    		return "异常";
    	}
    	String exception = "";
    	
    	// compareTo ignores scale, so 10.0 against 10.00 counts as equal and the row can still
    	// read 正常, which equals would not allow.
    	if(this.tradeAmount.compareTo(this.tradeAmountT)!=0){
    		exception = "交易金额异常";	
    	}else if(this.refundAmount.compareTo(this.refundAmountT)!=0){
    		exception = "退款金额异常";			
    	}else{
    		exception = "正常";
    	}
		return exception;
	}
	/**
	 * getExceptionFlagName compares this value against tradeAmount; a null here makes the row read
	 * 异常.
	 */
	public BigDecimal getTradeAmountT() {
		return tradeAmountT;
	}
	public void setTradeAmountT(BigDecimal tradeAmountT) {
		this.tradeAmountT = tradeAmountT;
	}
	public BigDecimal getRefundAmountT() {
		return refundAmountT;
	}
	public void setRefundAmountT(BigDecimal refundAmountT) {
		this.refundAmountT = refundAmountT;
	}
	public void setExceptionFlag(int exceptionFlag) {
		this.exceptionFlag = exceptionFlag;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getSettlementId() {
		return settlementId;
	}
	public void setSettlementId(Long settlementId) {
		this.settlementId = settlementId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getOrderSn() {
		return orderSn;
	}
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}
	public void setTradeAmount(BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public BigDecimal getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}
	public int getTradeWay() {
		return tradeWay;
	}
	/**
	 * tradeWay is a primitive int, so a row that never had it set passes 0 to TradeWay.value; the
	 * same holds for assetType and tradeState below.
	 */
	public String getTradeWayName(){
		return TradeWay.value(tradeWay);
	}
	public void setTradeWay(int tradeWay) {
		this.tradeWay = tradeWay;
	}
	public int getAssetType() {
		return assetType;
	}
	public String getAssetTypeName(){
		return AssetType.value(assetType);
	}
	public void setAssetType(int assetType) {
		this.assetType = assetType;
	}
	public String getAssetNo() {
		return assetNo;
	}
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}
	public int getTradeState() {
		return tradeState;
	}
	public String getTradeStateName(){
		return TradeState.value(tradeState);
	}
	public void setTradeState(int tradeState) {
		this.tradeState = tradeState;
	}
	public Date getTradeTime() {
		return tradeTime;
	}
	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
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
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public String getPaymentOrderNo() {
		return paymentOrderNo;
	}
	public void setPaymentOrderNo(String paymentOrderNo) {
		this.paymentOrderNo = paymentOrderNo;
	}
	public int getInitiator() {
		return initiator;
	}
	/**
	 * Only 0 and 1 have labels, and any other code gives null. Because initiator defaults to 0, an
	 * unset row reads as 商家.
	 */
	public String getInitiatorName(){
		if(this.initiator==0){
			return "商家";
		}else if(this.initiator==1){
			return "用户";
		}
		return null;
	}
	public void setInitiator(int initiator) {
		this.initiator = initiator;
	} 
}
