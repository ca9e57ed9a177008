/*
 * Serializable record of the rate figures for one day: daily, seven-day annualised and yearly
 * rates, plus an income amount, keyed by a date string. BalanceRateRemote returns a list of these
 * from its last-month rate query.
 */
package cn.teldavel.yun.fund.balance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: <余额利率视图对象>
 */
public class BalanceRateVO implements Serializable {

    private static final long serialVersionUID = -8100246449553003901L;

    /**
     * 注释：日期
     */
    private String dayDate;

    /**
     * 注释：日利率
     */
    private BigDecimal dailyRate;

    /**
     * 注释：七日年化收益率
     */
    private BigDecimal sevenDayRate;

    /**
     * 注释：年利率
     */
    private BigDecimal yearRate;

    /**
     * 注释：收益
     */
    private BigDecimal incomeAmount;

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    /**
     * The rates are BigDecimal with no scale or rounding rule here, so each value keeps whatever
     * scale its setter was given.
     */
    public BigDecimal getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(BigDecimal dailyRate) {
        this.dailyRate = dailyRate;
    }

    public BigDecimal getSevenDayRate() {
        return sevenDayRate;
    }

    public void setSevenDayRate(BigDecimal sevenDayRate) {
        this.sevenDayRate = sevenDayRate;
    }

    public BigDecimal getYearRate() {
        return yearRate;
    }

    public void setYearRate(BigDecimal yearRate) {
        this.yearRate = yearRate;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

}
