/*
 * One row in a member's list of reviews or of orders still awaiting review. It joins review data,
 * the member's avatar and nickname, and the merchant's logo, name and address. The same class
 * serves both lists, so which fields are filled depends on the query that built it.
 */
package cn.teldavel.yun.core.member.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 会员的评价/待评价订单VO</p>
 */
public class ReviewMemberVO {

	/** 评价ID */
	private Long id;

	/** 评分（满分为1） */
	private BigDecimal score;

	/** 内容 */
	private String content;

	/** 评价日期/交易时间 */
	private Date createDate;

	/** 会员头像 */
	private String portraitPath;

	/** 会员昵称 */
	private String nickName;

	/** 商家logo */
	private String logo;

	/** 商家全称 */
	private String fullName;

	/** 商家地址 */
	private String address;

	/** 交易订单ID */
	private Long tradeOrderId;

	/** 商家ID */
	private Long merchantId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * BigDecimal rather than the Integer used by Review.score, so any conversion between the two
	 * happens outside this class. Compare values with compareTo, since equals also checks scale.
	 */
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getTradeOrderId() {
		return tradeOrderId;
	}

	public void setTradeOrderId(Long tradeOrderId) {
		this.tradeOrderId = tradeOrderId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
}
