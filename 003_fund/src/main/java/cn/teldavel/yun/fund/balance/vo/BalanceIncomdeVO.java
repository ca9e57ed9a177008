/*
 * Serializable entry for one income record on a balance. It holds a date, a balance amount and a
 * daily rate, the income amount, plus text, a trade number and the id of the owning balance. The
 * amounts and the rate are BigDecimal, while the date stays a string.
 */
package cn.teldavel.yun.fund.balance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: <余额收益视图对象>
 */
public class BalanceIncomdeVO implements Serializable {

    private static final long serialVersionUID = -1656221051243311818L;

    /**
     * Kept as a string, so its format is whatever the producer wrote. Nothing here parses or
     * checks it.
     */
    private String incomeDate;

    private BigDecimal balacneAmount;

    private BigDecimal dailyRate;

    private BigDecimal incomeAmount;

    private String content;

    private String tradeNo;

    /**
     * A boxed Long, so it is null until it is set.
     */
    private Long balanceId;

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public BigDecimal getBalacneAmount() {
        return balacneAmount;
    }

    public void setBalacneAmount(BigDecimal balacneAmount) {
        this.balacneAmount = balacneAmount;
    }

    public BigDecimal getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(BigDecimal dailyRate) {
        this.dailyRate = dailyRate;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Long getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(Long balanceId) {
        this.balanceId = balanceId;
    }

}
