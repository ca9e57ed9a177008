/*
 * Holds a merchant's settlement agreement and derives settlement window dates from the stored end
 * of the last window. getNextEndDate steps that end forward by the period unit from
 * SettlementPeriodEnum plus specificPeriod, and caps the result at periodOfValidity.
 * getNextStartDate takes the following day and returns null once that day lies beyond the validity
 * day. hasNext checks the next end against the current date and delayPeriod, and
 * getLastSettlementPeriodStartdate steps back to where the last window began. Nothing here
 * advances the stored end, so the same dates come back until setLastSettlementPeriodEnddate
 * changes it.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.tools.util.CalendarUtil;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.yun.core.finance.enums.PaymentDaysFlagEnum;
import cn.teldavel.yun.core.finance.enums.SettlementPeriodEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 *<p>描述: 结算协议实体类</P>
 */
@Entity(name = "yun_settlement_contract")
public class SettlementContract implements Serializable {

    private static final long serialVersionUID = -1737560862358636521L;

    @Id
    private Long id;

    /**
     * 创建日期
     */
    private Date createDate;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 商家id（外部系统）
     */
    private String merchantCode;
    /**
     * 配置的ID（即操作人的ID）
     */
    private Long merchantId;
    /**
     * 结算周期==》1：日
     * 2：周；3：月；4：季；5：年
     */
    private Integer settlementPeriod;
    /**
     * 具体时间
     */
    private Integer specificPeriod;
    /**
     * 延迟周期
     */
    private Integer delayPeriod;
    /**
     * 合同有效期
     */
    private Date periodOfValidity;
    /**
     * 上次个结算周期的结束日期
     */
    private Date lastSettlementPeriodEnddate;
    /**
     * 付款周期标识==》 0:手动指定结算日期 1:第一笔消费开始计算
     */
    private Integer paymentDaysFlag;
    /**
     * 账户余额
     */
    private BigDecimal amount;
    /**
     * 手续费
     */
    private BigDecimal fee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getSettlementPeriod() {
        return settlementPeriod;
    }

    /**
     * settlementPeriod is unboxed into the int lookup, so it must be set; a code with no matching
     * constant gives null.
     */
    public String getSettlementPeriodName() {
        return SettlementPeriodEnum.getTypeNameValue(this.settlementPeriod);
    }

    public void setSettlementPeriod(Integer settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }

    public Integer getSpecificPeriod() {
        return specificPeriod;
    }

    public void setSpecificPeriod(Integer specificPeriod) {
        this.specificPeriod = specificPeriod;
    }

    public Integer getDelayPeriod() {
        return delayPeriod;
    }

    public void setDelayPeriod(Integer delayPeriod) {
        this.delayPeriod = delayPeriod;
    }

    public Date getPeriodOfValidity() {
        return periodOfValidity;
    }

    public void setPeriodOfValidity(Date periodOfValidity) {
        this.periodOfValidity = periodOfValidity;
    }

    /**
     * Returns the stored end passed through CalendarUtil.getLatestTimeOfDay, while
     * getLastSettlementPeriodEndTime below returns the raw stored value unchanged.
     */
    public Date getLastSettlementPeriodEnddate() {
        return CalendarUtil.getLatestTimeOfDay(lastSettlementPeriodEnddate);
    }

    public Date getLastSettlementPeriodEndTime() {
        return lastSettlementPeriodEnddate;
    }

    public void setLastSettlementPeriodEnddate(Date lastSettlementPeriodEnddate) {
        this.lastSettlementPeriodEnddate = lastSettlementPeriodEnddate;
    }

    public Integer getPaymentDaysFlag() {
        return paymentDaysFlag;
    }

    /**
     * Follows the same pattern as getSettlementPeriodName: paymentDaysFlag must be non-null, and
     * codes other than 0 and 1 give null.
     */
    public String getPaymentDaysFlagName() {
        return PaymentDaysFlagEnum.value(this.paymentDaysFlag);
    }

    public void setPaymentDaysFlag(Integer paymentDaysFlag) {
        this.paymentDaysFlag = paymentDaysFlag;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    /**
     * 是否还有下一个
     * 有：下一次结束日期+延迟天数<=当前系统日期==>true
     * 无：否则==> false
     */
    public boolean hasNext() {

        // getNextEndDate returns null only when no last end date is stored, so the null check
        // catches that case alone. delayPeriod is unboxed and must be set. new Date() is read on
        // each call, so the result depends on the system clock.
        if (this.getNextEndDate() != null && CalendarUtil.daysBetween(this.getNextEndDate(), new Date()) >= this.getDelayPeriod()) {
            return true;
        }
        return false;
    }

    /**
     * 下一周期开始日期，超出合同有效期时为null
     */
    public Date getNextStartDate() {

        // Starts from the stored last end, so lastSettlementPeriodEnddate must be set before
        // calling; this method does not check it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.lastSettlementPeriodEnddate);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        //当前结算周期结束天数-合同有效期天数
        if (CalendarUtil.daysBetween(CalendarUtil.getLatestTimeOfDay(this.periodOfValidity), CalendarUtil.getLatestTimeOfDay(calendar.getTime())) > 0) {
            return null;
        }
        return CalendarUtil.getEarliestTimeOfDay(calendar.getTime()); //默认为第二天
    }

    /**
     * 下次结算周期的结束时间
     */
    public Date getNextEndDate() {

        Calendar calendar = Calendar.getInstance();
        if (null == this.lastSettlementPeriodEnddate) {
            return null;
        }
        calendar.setTime(this.lastSettlementPeriodEnddate);
        // The step is the period's unit count plus specificPeriod, both counted in the period's
        // own unit. In main, a day period (1 day) with specificPeriod 2 after 2016-03-01 gives
        // 2016-03-04; a month period with the same specificPeriod would add 3 months.
        calendar.add(SettlementPeriodEnum.getFieldValue(this.settlementPeriod),
                SettlementPeriodEnum.getNumValue(this.settlementPeriod) + this.specificPeriod);
        //当前结算周期结束时间-合同有效期时间
        if (CalendarUtil.daysBetween(CalendarUtil.getLatestTimeOfDay(this.periodOfValidity),
                CalendarUtil.getLatestTimeOfDay(calendar.getTime())) < 0) {

            return CalendarUtil.getLatestTimeOfDay(calendar.getTime());
        }

        return CalendarUtil.getLatestTimeOfDay(this.periodOfValidity);
    }

    /**
     * 上次的当前结算周期的开始时间  的 结束时间  减去  周期天数
     *
     */
    public Date getLastSettlementPeriodStartdate() {

        int num = SettlementPeriodEnum.getNumValue(this.settlementPeriod);
        int field = SettlementPeriodEnum.getFieldValue(this.settlementPeriod);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.lastSettlementPeriodEnddate);
        // Calendar.add clamps the day of month, so a month period stepping back from 2016-03-31
        // lands on 2016-02-29.
        calendar.add(field, -num);
        // Unlike getNextEndDate, specificPeriod is subtracted in days whatever the period unit.
        // The window starts the day after the previous end. Example: a day period with
        // specificPeriod 2 and last end 2016-03-01 gives 2016-02-29, then 2016-02-28 at start of
        // day, the day after the previous end 2016-02-27.
        calendar.add(Calendar.DAY_OF_YEAR, 1 - this.specificPeriod);
        return CalendarUtil.getEarliestTimeOfDay(calendar.getTime());
    }

    /**
     * Sample run for a day period with specificPeriod 2: the next end prints on 2016-03-04 and the
     * next start on 2016-03-02. The hasNext line depends on the date the program runs.
     */
    public static void main(String[] args) {
        SettlementContract settlementContract = new SettlementContract();

        settlementContract.setSettlementPeriod(SettlementPeriodEnum.day.getCode());
        settlementContract.setDelayPeriod(0);
        settlementContract.setSpecificPeriod(2);
        settlementContract.setPaymentDaysFlag(PaymentDaysFlagEnum.DEFAULT.getCode());
        settlementContract.setLastSettlementPeriodEnddate(DateUtil.stringToYYYYMMDDHHMMSS("2016-03-01 23:59:59"));
        settlementContract.setPeriodOfValidity(DateUtil.stringToYYYYMMDDHHMMSS("2017-12-01 00:00:00"));

        System.out.println("下次结束日期：" + DateUtil.dateToStringYYYYMMDDHHMMSS(settlementContract.getNextEndDate()) + "+");
        System.out.println("下次开始日期：" + DateUtil.dateToStringYYYYMMDDHHMMSS(settlementContract.getNextStartDate()) + "+");
        System.out.println(settlementContract.hasNext());

    }


}
