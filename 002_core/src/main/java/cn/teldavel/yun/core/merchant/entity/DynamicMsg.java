/*
 * Entity for yun_dynamic_msg holding one message a merchant publishes, with a name, a type code,
 * text and a start/end time window. Nothing here checks that startTime precedes endTime or decides
 * whether a message is active; accessors only assign and return.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 商家动态消息</p>
 */
@Entity(name = "yun_dynamic_msg")
public class DynamicMsg implements Serializable {

	private static final long serialVersionUID = -879256201626450366L;

	@Id
	private Long id;

	/** 商家ID */
	private Long merchantId;

	/** 名称 */
	private String dynamicMsgName;

	/** 类型 */
	private Integer dynamicMsgType;

	/** 消息内容 */
	private String msg;

	/** 开始时间 */
	private Date startTime;

	/** 结束时间 */
	private Date endTime;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Links the message to its merchant by ID only; no Merchant object is held.
	 */
	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getDynamicMsgName() {
		return dynamicMsgName;
	}

	public void setDynamicMsgName(String dynamicMsgName) {
		this.dynamicMsgName = dynamicMsgName;
	}

	/**
	 * Raw Integer code, with no enum or lookup in this class.
	 */
	public Integer getDynamicMsgType() {
		return dynamicMsgType;
	}

	public void setDynamicMsgType(Integer dynamicMsgType) {
		this.dynamicMsgType = dynamicMsgType;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Date is mutable and the getter returns the stored instance, so calling setTime on the result
	 * changes this entity's window.
	 */
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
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
}
