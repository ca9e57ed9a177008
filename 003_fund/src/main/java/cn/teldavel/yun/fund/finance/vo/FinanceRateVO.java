/*
 * Serializable value object for one day of rate data. It holds the date as text and the daily,
 * seven-day and yearly rates and an income amount as BigDecimal. It has only getters and setters
 * with no validation, so unset fields stay null. The rate interface returns a list of these for
 * last month.
 */
package cn.teldavel.yun.fund.finance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinanceRateVO implements Serializable {

    private static final long serialVersionUID = -8100246449553003901L;
    
    private String dayDate;
    
    private BigDecimal dailyRate;
    
    private BigDecimal sevenDayRate;
    
    private BigDecimal yearRate;
    
    private BigDecimal incomeAmount;
    

    public String getDayDate() {
		return dayDate;
	}

	public void setDayDate(String dayDate) {
		this.dayDate = dayDate;
	}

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
