/*
 * Holds one merchant promotion as a row of table yun_merchant_promotion, as a plain bean with no
 * logic of its own. It links to its merchant twice, by numeric merchantId and by merchantCode, and
 * keeps the active window as startTime and endTime.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 商家促销活动</p>
 */
@Entity(name = "yun_merchant_promotion")
public class MerchantPromotion implements Serializable {

	private static final long serialVersionUID = -6092709827777255353L;

	/**
	 * Primary key of the row; it is null until the DAO layer assigns it.
	 */
	@Id
	private Long id;

	/** 商家编号 */
	private String merchantCode;

	/** 商家ID */
	private Long merchantId;

	/** 活动名称 */
	private String promotionName;

	/** 活动类型 */
	private Integer promotionType;

	/** 活动状态==》1：上线 */
	private Integer promotionStatus;

	/** 开始时间 */
	private Date startTime;

	/** 结束时间 */
	private Date endTime;

	/** 创建日期 */
	private Date createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * Stored independently of merchantCode, so the setters do not keep the two merchant references
	 * consistent with each other.
	 */
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
	}

	public Integer getPromotionStatus() {
		return promotionStatus;
	}

	/**
	 * Stored as a raw Integer with no check against any known status code; a null status is also
	 * accepted.
	 */
	public void setPromotionStatus(Integer promotionStatus) {
		this.promotionStatus = promotionStatus;
	}

	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Stored as given; nothing here requires startTime to fall before endTime, so callers must
	 * keep that order.
	 */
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
}
