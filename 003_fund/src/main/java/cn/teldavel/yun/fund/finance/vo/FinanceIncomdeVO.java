/*
 * Serializable value object for one income record. It holds a date as text; the base amount, daily
 * rate and income amount as BigDecimal, which avoids binary rounding; and a note, a trade number
 * and a balance id. It has only getters and setters with no checks, so unset fields stay null. The
 * income interface returns it both in pages and in lists.
 */
package cn.teldavel.yun.fund.finance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinanceIncomdeVO implements Serializable{

    /**
     * The fixed version id keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -1656221051243311818L;

    private String incomeDate;
    
    private BigDecimal financeAmount;
    
    private BigDecimal dailyRate;
    
    private BigDecimal incomeAmount;
    
    private String content;
    
    private String tradeNo;

    private Long balanceId;

	public String getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(String incomeDate) {
		this.incomeDate = incomeDate;
	}

	public BigDecimal getFinanceAmount() {
		return financeAmount;
	}

	public void setFinanceAmount(BigDecimal financeAmount) {
		this.financeAmount = financeAmount;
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
