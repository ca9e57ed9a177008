/*
 * Carries one chart point, a period label and its amount; unlike the entities here it is not
 * Serializable.
 */
package cn.teldavel.yun.core.merchant.vo;

import java.math.BigDecimal;

/**
 * <p>描述: 交易金额统计（Morris图表数据）</p>
 */
public class MorrisAnalyzeVo {

	/** 统计时段 */
	private String period;

	/** 交易金额 */
	private BigDecimal amount;

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
