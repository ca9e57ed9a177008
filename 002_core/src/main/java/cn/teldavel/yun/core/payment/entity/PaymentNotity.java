/*
 * Holds one row of the yun_payment_notify table, mapped through the project's own Entity and Id
 * annotations. Each row describes a notification tied to a payment: target URL, charset, parameter
 * payload, a count, a time value and a status. It has no behaviour beyond getters and setters, so
 * any rule on these values lives in the code that reads and writes it.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

@Entity(name = "yun_payment_notify")
public class PaymentNotity implements Serializable{
    
    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = -8100246449553003901L;

    /**
     * Primary key marked by the Id annotation; as a Long it can stay null before the row is saved.
     */
    @Id
    private Long id;
    
    private Date createDate;
    
    private Date modifyDate;
    
    private String notifyUrl;
    
    private String notifyCharset;
    
    private String notifyParam;
    
    /**
     * An Integer rather than an int, so an unset count is null, not zero.
     */
    private Integer timeCount;
    
    /**
     * Stored as a Date, not as a number, despite the name.
     */
    private Date timeInterval;
    
    private Integer notifyStatus;
    
    /**
     * Links the notification to its payment by id only; no payment object is held.
     */
    private Long paymentId;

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

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNotifyCharset() {
        return notifyCharset;
    }

    public void setNotifyCharset(String notifyCharset) {
        this.notifyCharset = notifyCharset;
    }

    public String getNotifyParam() {
        return notifyParam;
    }

    public void setNotifyParam(String notifyParam) {
        this.notifyParam = notifyParam;
    }

    public Integer getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(Integer timeCount) {
        this.timeCount = timeCount;
    }

    public Date getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(Date timeInterval) {
        this.timeInterval = timeInterval;
    }

    public Integer getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(Integer notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }
    
   
}
