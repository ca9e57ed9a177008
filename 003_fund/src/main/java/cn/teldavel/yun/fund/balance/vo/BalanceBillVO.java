/*
 * BalanceBillVO carries one balance bill line for display: trade number, trade type, outside trade
 * number, amount, resulting balance, content and trade time. The amounts stay BigDecimal, while
 * the type and time are already strings, so no formatting or parsing happens here. The class has
 * only get/set pairs, and each setter stores its argument without checks.
 */
package cn.teldavel.yun.fund.balance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: <余额账单视图对象>
 */
public class BalanceBillVO implements Serializable {

    private static final long serialVersionUID = 6152978434411380962L;

    private String tradeNo;

    private String tradeType;

    private String outTradeNo;

    private BigDecimal amount;

    private BigDecimal balanceAmount;

    private String content;

    /**
     * The time is held as a String, so its format is whatever the code filling it chose; nothing
     * here parses or validates it.
     */
    private String tradeTime;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

}
