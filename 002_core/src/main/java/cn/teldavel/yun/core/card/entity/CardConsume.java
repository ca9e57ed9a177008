/*
 * Holds one card consumption record for persistence in the yun_card_consume table. A consumption
 * row can also carry running totals: a count, a total amount and a discount sum. maxTime exists
 * only in memory, to carry the latest date of a cumulative query. getDateYYYYMMDD renders the
 * consumption date as a yyyyMMdd string through DateUtil.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;
import cn.teldavel.tools.util.DateUtil;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The entity name is the table that rows map to, so renaming it points every query at another
 * table.
 */
@Entity(name = "yun_card_consume")
public class CardConsume implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 5339574101337991646L;

    @Id
    private Long id;

    private String cardNo; // 外带卡号

    private String consumeAddr; // 消费地（所属商户）

    private BigDecimal consumeAmount; // 消费金额

    private BigDecimal discountAmount; // 共计折扣金额

    /**
     * A primitive int, so a record read or built without a count holds 0 rather than null.
     */
    private int consumeNum; // 消费次数

    private BigDecimal consumeTotal; // 消费总额

    /**
     * JSON output keeps only the day, computed in GMT+8, so the time of day is dropped; an instant
     * late in the UTC day can show the next date.
     */
    @JsonFormat(pattern = "yyyyMMdd", timezone = "GMT+8")
    private Date consumeDate; // 消费日期

    private String flag; // 标志

    /**
     * Marked transient for the DAO layer, so it is filled only by code that computes it and is not
     * read from or written to the table.
     */
    @Transient
    private Date maxTime;// 累计消费中的最大消费日期

    public Date getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(Date maxTime) {
        this.maxTime = maxTime;
    }

    public String getConsumeAddr() {
        return consumeAddr;
    }

    public void setConsumeAddr(String consumeAddr) {
        this.consumeAddr = consumeAddr;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Date getConsumeDate() {
        return consumeDate;
    }

    public void setConsumeDate(Date consumeDate) {
        this.consumeDate = consumeDate;
    }

    public BigDecimal getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(BigDecimal consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public int getConsumeNum() {
        return consumeNum;
    }

    public void setConsumeNum(int consumeNum) {
        this.consumeNum = consumeNum;
    }

    public BigDecimal getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(BigDecimal consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    /**
     * Formats consumeDate through DateUtil rather than the JSON pattern above, so it does not go
     * through the GMT+8 setting on the field.
     */
    public String getDateYYYYMMDD(){
        return DateUtil.dateToStringYYYYMMDD(consumeDate);
    }
}
