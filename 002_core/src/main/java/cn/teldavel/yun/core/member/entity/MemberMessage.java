/*
 * Entity for yun_member_message holding one message between a sender and a receiver, with read and
 * delete flags kept per side rather than as one shared flag. Accessors only assign or return
 * fields, and no flag is derived from another. The last three fields carry the Transient
 * annotation and hold receiver details.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 会员消息</p>
 */
@Entity(name = "yun_member_message")
public class MemberMessage implements Serializable {

	/**
	 * Fixed version ID so serialized messages stay compatible across recompiles.
	 */
	private static final long serialVersionUID = -2572024171614735723L;

	@Id
	private Long id;

	/** 标题 */
	private String title;

	/** 内容 */
	private String content;

	/** 发送IP */
	private String ip;

	/** 是否为草稿 */
	private Boolean isDraft;

	/** 发送人已读 */
	private Boolean senderRead;

	/** 接收人已读 */
	private Boolean receiverRead;

	/** 发送人删除 */
	private Boolean senderDelete;

	/** 接收人删除 */
	private Boolean receiverDelete;

	/** 发送人ID */
	private Long sender;

	/** 发送人 */
	private String senderName;

	/** 接收人ID，为空时发给全部会员 */
	private Long receiver;

	/** 原消息ID */
	private Long forMessage;

	/** 消息类型，参照MessageTypeEnum */
	private Integer messageType;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 接收人手机号 */
	@Transient
	private String mobile;

	/** 接收人昵称 */
	@Transient
	private String nickName;

	/** 接收人ID */
	@Transient
	private Long memberId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * Boolean wrapper, so null is a third state distinct from false. Unboxing it, as in if
	 * (getIsDraft()), throws NullPointerException.
	 */
	public Boolean getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Boolean isDraft) {
		this.isDraft = isDraft;
	}

	/**
	 * Each read and delete flag belongs to one party. Setting senderRead leaves receiverRead
	 * unchanged, and the same holds for the delete pair.
	 */
	public Boolean getSenderRead() {
		return senderRead;
	}

	public void setSenderRead(Boolean senderRead) {
		this.senderRead = senderRead;
	}

	public Boolean getReceiverRead() {
		return receiverRead;
	}

	public void setReceiverRead(Boolean receiverRead) {
		this.receiverRead = receiverRead;
	}

	public Boolean getSenderDelete() {
		return senderDelete;
	}

	public void setSenderDelete(Boolean senderDelete) {
		this.senderDelete = senderDelete;
	}

	public Boolean getReceiverDelete() {
		return receiverDelete;
	}

	public void setReceiverDelete(Boolean receiverDelete) {
		this.receiverDelete = receiverDelete;
	}

	public Long getSender() {
		return sender;
	}

	public void setSender(Long sender) {
		this.sender = sender;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * Null is meaningful here, so check for it before unboxing. Compare IDs with equals, since ==
	 * on two Long objects compares references outside the small cached range.
	 */
	public Long getReceiver() {
		return receiver;
	}

	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	public Long getForMessage() {
		return forMessage;
	}

	public void setForMessage(Long forMessage) {
		this.forMessage = forMessage;
	}

	/**
	 * Holds a raw code rather than the enum. MessageTypeEnum.value(getMessageType()) returns null
	 * for codes other than 0 and 1, and throws NullPointerException if this is null, because the
	 * parameter is an int.
	 */
	public Integer getMessageType() {
		return messageType;
	}

	public void setMessageType(Integer messageType) {
		this.messageType = messageType;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Separate from receiver: nothing here copies one into the other, so each must be set on its
	 * own.
	 */
	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}
}
