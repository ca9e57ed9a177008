/*
 * Entity for yun_merchant_image holding one image of a merchant: a source path, three sized
 * copies, a title, a sort position and a default flag. It can also carry an uploaded
 * MultipartFile, marked Transient. isEmpty reports whether the object has neither a usable upload
 * nor a source path.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;
import org.springframework.web.multipart.MultipartFile;

import java.io.Serializable;

/**
 * <p>描述: 商家图片</p>
 */
@Entity(name = "yun_merchant_image")
public class MerchantImage implements Serializable {

	private static final long serialVersionUID = 5207602715383977941L;

	@Id
	private Long id;

	/** 商家ID */
	private Long merchantId;

	/** 标题 */
	private String title;

	/** 原图片 */
	private String source;

	/** 大图片 */
	private String large;

	/** 中图片 */
	private String medium;

	/** 缩略图 */
	private String thumbnail;

	/** 排序 */
	private Integer orders;

	/** 是否默认图片 */
	private Boolean isDefault;

	/** 上传的文件 */
	@Transient
	private MultipartFile file;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLarge() {
		return large;
	}

	public void setLarge(String large) {
		this.large = large;
	}

	public String getMedium() {
		return medium;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	/**
	 * Boolean wrapper, in which null differs from false.
	 */
	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	public MultipartFile getFile() {
		return file;
	}

	public void setFile(MultipartFile file) {
		this.file = file;
	}

	/**
	 * 是否为空（既没有上传文件也没有图片地址）
	 */
	public boolean isEmpty() {
		// True only if both sources are absent: file is null or MultipartFile.isEmpty reports no
		// content, and source is null or only whitespace. For example, file null with source " "
		// gives true; file null with source "a.jpg" gives false.
		return (file == null || file.isEmpty()) && (source == null || source.trim().isEmpty());
	}
}
