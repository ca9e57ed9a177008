/*
 * Serializable holder for the finance side of an account, nested inside AccountVO, with amounts,
 * income figures, a seven-day rate and an enabled flag. Unlike BalanceVO, its amounts are
 * BigDecimal, so callers can do arithmetic without parsing strings. Every field is a boxed type,
 * so any field left unset is null.
 */
package cn.teldavel.yun.fund.account.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinanceVO implements Serializable {

    private static final long serialVersionUID = -2693771782087681831L;

    /**
     * A boxed Boolean has three states: true, false, and null when never set. Unboxing a null into
     * a boolean throws NullPointerException.
     */
    private Boolean isEnabled;

    private BigDecimal financeAmount;

    private BigDecimal freezeAmount;

    /**
     * Nothing here links actualAmount to financeAmount or freezeAmount, so each setter stores
     * whatever value it is given.
     */
    private BigDecimal actualAmount;

    private BigDecimal yesterdayIncomeAmount;

    private BigDecimal totalIncomeAmount;

    private BigDecimal sevenDayRate;

    public BigDecimal getFinanceAmount() {
        return financeAmount;
    }

    public void setFinanceAmount(BigDecimal financeAmount) {
        this.financeAmount = financeAmount;
    }

    public BigDecimal getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(BigDecimal freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public BigDecimal getYesterdayIncomeAmount() {
        return yesterdayIncomeAmount;
    }

    public void setYesterdayIncomeAmount(BigDecimal yesterdayIncomeAmount) {
        this.yesterdayIncomeAmount = yesterdayIncomeAmount;
    }

    public BigDecimal getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public void setTotalIncomeAmount(BigDecimal totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public BigDecimal getSevenDayRate() {
        return sevenDayRate;
    }

    public void setSevenDayRate(BigDecimal sevenDayRate) {
        this.sevenDayRate = sevenDayRate;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

}
