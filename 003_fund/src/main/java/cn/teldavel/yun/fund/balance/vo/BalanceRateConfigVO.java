/*
 * BalanceRateConfigVO carries a balance rate setting for display: the minimum and maximum daily
 * rates, the operator's id and name, and the modify date as text. No check keeps minDailyRate at
 * or below maxDailyRate, and the setters store any value, null included.
 */
package cn.teldavel.yun.fund.balance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: <余额利率配置视图对象>
 */
public class BalanceRateConfigVO implements Serializable {

    private static final long serialVersionUID = 4417204829641925384L;

    private BigDecimal minDailyRate;

    private BigDecimal maxDailyRate;

    private Long opId;

    private String opName;

    /**
     * The date is a String rather than a Date, so this object does no date parsing or formatting.
     */
    private String modifyDate;

    public BigDecimal getMinDailyRate() {
        return minDailyRate;
    }

    public void setMinDailyRate(BigDecimal minDailyRate) {
        this.minDailyRate = minDailyRate;
    }

    public BigDecimal getMaxDailyRate() {
        return maxDailyRate;
    }

    public void setMaxDailyRate(BigDecimal maxDailyRate) {
        this.maxDailyRate = maxDailyRate;
    }

    public Long getOpId() {
        return opId;
    }

    public void setOpId(Long opId) {
        this.opId = opId;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

}
