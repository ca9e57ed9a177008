/*
 * Entity for yun_brand, the same table BrandDaoImpl.checkName queries. It holds a brand's
 * descriptive fields, a type code, a sort position and timestamps. Accessors only store and return
 * values, and nothing here sets createDate or modifyDate automatically.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 品牌</p>
 */
@Entity(name = "yun_brand")
public class Brand implements Serializable {

	private static final long serialVersionUID = -506061546871245222L;

	@Id
	private Long id;

	/** 名称 */
	private String name;

	/** 类型，参照BrandType */
	private Integer type;

	/** logo */
	private String logo;

	/** 网址 */
	private String url;

	/** 介绍 */
	private String introduction;

	/** 排序 */
	private Integer orders;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Raw Integer type code; this class does not use the type named in the field note, so nothing
	 * limits the values.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * Sort key that may be null; this class imposes no uniqueness on it.
	 */
	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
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
