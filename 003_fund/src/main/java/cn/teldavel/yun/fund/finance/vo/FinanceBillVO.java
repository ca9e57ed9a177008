/*
 * FinanceBillVO carries one finance bill line for display: trade number, trade type, outside trade
 * number, amount, resulting finance amount, content and trade time. The amounts stay BigDecimal,
 * while the type and time are already strings, so nothing here converts them. It has only get/set
 * pairs, and each setter stores its argument without checks.
 */
package cn.teldavel.yun.fund.finance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: <量花账单视图对象>
 */
public class FinanceBillVO implements Serializable {

    private static final long serialVersionUID = -7385820466171906230L;

    private String tradeNo;

    private String tradeType;

    private String outTradeNo;

    private BigDecimal amount;

    private BigDecimal financeAmount;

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

    public BigDecimal getFinanceAmount() {
        return financeAmount;
    }

    public void setFinanceAmount(BigDecimal financeAmount) {
        this.financeAmount = financeAmount;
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
