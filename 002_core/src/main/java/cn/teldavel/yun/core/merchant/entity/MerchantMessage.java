/*
 * Holds one merchant message as a row of table yun_merchant_message, with plain getters and
 * setters that store and return values unchanged. receiverRead is the only field marked Transient,
 * so unlike the other fields it is filled per reader by the code that loads the message.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 商家消息</p>
 */
@Entity(name = "yun_merchant_message")
public class MerchantMessage implements Serializable {

	/**
	 * Pinned so that serialized copies stay readable across builds; changing it makes Java
	 * deserialization reject existing serialized instances.
	 */
	private static final long serialVersionUID = 9181404862076339930L;

	/**
	 * Primary key of the row; it stays null on a new message until the DAO layer assigns it.
	 */
	@Id
	private Long id;

	/** 接收商家ID，为空时发给全部商家 */
	private Long receiver;

	/** 标题 */
	private String title;

	/** 内容 */
	private String content;

	/** 是否为草稿 */
	private Boolean isDraft;

	/** 是否删除 */
	private Boolean isDelete;

	/** 发送日期 */
	private Date sendDate;

	/** 接收商家已读 */
	@Transient
	private Boolean receiverRead;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getReceiver() {
		return receiver;
	}

	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Boolean getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Boolean isDraft) {
		this.isDraft = isDraft;
	}

	public Boolean getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	/**
	 * Returns null unless the loading code set it, because this value is not one of the row's
	 * stored fields.
	 */
	public Boolean getReceiverRead() {
		return receiverRead;
	}

	public void setReceiverRead(Boolean receiverRead) {
		this.receiverRead = receiverRead;
	}
}
