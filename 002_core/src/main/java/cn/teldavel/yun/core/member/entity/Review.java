/*
 * Entity for yun_review recording one member's score and text for one merchant, tied to a trade
 * order, with audit and delete flags. Two Transient-annotated fields hold the reviewer's avatar
 * path and nickname. Accessors only assign and return values; nothing here validates the score or
 * links the flags.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 商家评价</p>
 */
@Entity(name = "yun_review")
public class Review implements Serializable {

	/**
	 * Fixed version ID, which keeps serialized reviews readable across recompiles.
	 */
	private static final long serialVersionUID = 7691837543905295158L;

	@Id
	private Long id;

	/** 会员ID */
	private Long memberId;

	/** 商家ID */
	private Long merchantId;

	/** 交易订单ID */
	private Long tradeOrderId;

	/** 评分 */
	private Integer score;

	/** 内容 */
	private String content;

	/** 是否审核 */
	private Boolean isAudit;

	/** 是否删除 */
	private Boolean isDelete;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 会员头像 */
	@Transient
	private String portraitPath;

	/** 会员昵称 */
	@Transient
	private String nickName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getTradeOrderId() {
		return tradeOrderId;
	}

	public void setTradeOrderId(Long tradeOrderId) {
		this.tradeOrderId = tradeOrderId;
	}

	/**
	 * Integer, so it may be null; this class enforces no range on it.
	 */
	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * isAudit and isDelete are both Boolean wrappers, and a null value unboxed in a condition
	 * throws NullPointerException.
	 */
	public Boolean getIsAudit() {
		return isAudit;
	}

	public void setIsAudit(Boolean isAudit) {
		this.isAudit = isAudit;
	}

	public Boolean getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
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

	/**
	 * Must be set explicitly together with nickName, since no method here derives either from
	 * memberId.
	 */
	public String getPortraitPath() {
		return portraitPath;
	}

	public void setPortraitPath(String portraitPath) {
		this.portraitPath = portraitPath;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
