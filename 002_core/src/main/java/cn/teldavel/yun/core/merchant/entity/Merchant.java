/*
 * Entity for yun_merchant describing one merchant: identity and contact data, a position as
 * longitude and latitude, and links by ID to a category, brand and area. It also holds status and
 * feature flags, rating figures and comma-separated tag strings. Four fields carry the Transient
 * annotation and hold display values: the image list, the category and brand names, and a
 * distance. Every accessor only assigns or returns its field. Nothing here derives distance,
 * rating or names from the stored IDs, so these stay at their defaults until set.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>描述: 商家</p>
 */
@Entity(name = "yun_merchant")
public class Merchant implements Serializable {

	private static final long serialVersionUID = -6613374596017638074L;

	@Id
	private Long id;

	/** 商家编号 */
	private String code;

	/** 名称 */
	private String name;

	/** 全称 */
	private String fullName;

	/** 电话 */
	private String phone;

	/** logo */
	private String logo;

	/** 地址 */
	private String address;

	/** 地区ID */
	private Long areaId;

	/** 经度 */
	private Double longitude;

	/** 纬度 */
	private Double latitude;

	/** 分类ID */
	private Long category;

	/** 品牌ID */
	private Long brandId;

	/** 状态==》1：营业 */
	private Integer status;

	/** 是否联盟店 */
	private Boolean isAllianceStore;

	/** 是否置顶 */
	private Boolean isTop;

	/** 是否开通支付 */
	private Boolean isOpenPaymen;

	/** 平均评分 */
	private Float score;

	/** 评分次数 */
	private Long scoreCount;

	/** 总评分 */
	private BigDecimal totalScore;

	/** 营业时间 */
	private String businessTime;

	/** 介绍 */
	private String description;

	/** 搜索标签，逗号分隔 */
	private String searchTag;

	/** 评价标签，逗号分隔 */
	private String evaluateTag;

	/** 服务标签，逗号分隔 */
	private String serveTag;

	/** 创建日期 */
	private Date createDate;

	/** 商家图片 */
	@Transient
	private List<MerchantImage> merchantImages = new ArrayList<MerchantImage>();

	/** 分类名称 */
	@Transient
	private String categoryName;

	/** 品牌名称 */
	@Transient
	private String brandName;

	/** 距离 */
	@Transient
	private Double distance;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	/**
	 * May be null, so code that unboxes both coordinates must check them first.
	 */
	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 * Returns a Long category ID; no Category entity is referenced here.
	 */
	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}

	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	/**
	 * Raw Integer code. The field note defines only 1, and no value is checked here.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Boolean getIsAllianceStore() {
		return isAllianceStore;
	}

	public void setIsAllianceStore(Boolean isAllianceStore) {
		this.isAllianceStore = isAllianceStore;
	}

	public Boolean getIsTop() {
		return isTop;
	}

	public void setIsTop(Boolean isTop) {
		this.isTop = isTop;
	}

	/**
	 * Boolean wrapper like isAllianceStore and isTop: null differs from false and throws
	 * NullPointerException when unboxed.
	 */
	public Boolean getIsOpenPaymen() {
		return isOpenPaymen;
	}

	public void setIsOpenPaymen(Boolean isOpenPaymen) {
		this.isOpenPaymen = isOpenPaymen;
	}

	/**
	 * score, scoreCount and totalScore are independent fields of different types (Float, Long,
	 * BigDecimal). Setting one never updates the others, so any relation among them has to be kept
	 * by the code that sets them.
	 */
	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public Long getScoreCount() {
		return scoreCount;
	}

	public void setScoreCount(Long scoreCount) {
		this.scoreCount = scoreCount;
	}

	public BigDecimal getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(BigDecimal totalScore) {
		this.totalScore = totalScore;
	}

	public String getBusinessTime() {
		return businessTime;
	}

	public void setBusinessTime(String businessTime) {
		this.businessTime = businessTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Stored as one comma-separated string. Unlike Category.getTreePathIds, this class offers no
	 * split helper, so callers split it themselves.
	 */
	public String getSearchTag() {
		return searchTag;
	}

	public void setSearchTag(String searchTag) {
		this.searchTag = searchTag;
	}

	public String getEvaluateTag() {
		return evaluateTag;
	}

	public void setEvaluateTag(String evaluateTag) {
		this.evaluateTag = evaluateTag;
	}

	public String getServeTag() {
		return serveTag;
	}

	public void setServeTag(String serveTag) {
		this.serveTag = serveTag;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Starts as an empty ArrayList, so on a new Merchant this never returns null; after
	 * setMerchantImages(null) it can. The list returned is the stored one, so adding to it changes
	 * this merchant.
	 */
	public List<MerchantImage> getMerchantImages() {
		return merchantImages;
	}

	public void setMerchantImages(List<MerchantImage> merchantImages) {
		this.merchantImages = merchantImages;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * Not computed from longitude and latitude here; it stays null until setDistance is called.
	 */
	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}
}
