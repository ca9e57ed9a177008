/*
 * Holds one tag as a row of table yun_tag, with a display name, a lookup key, a numeric type code
 * and a sort position. All fields are nullable wrappers or references, and the setters store them
 * without validation.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 商家标签</p>
 */
@Entity(name = "yun_tag")
public class Tag implements Serializable {

	private static final long serialVersionUID = 1922585342192892046L;

	@Id
	private Long id;

	/** 名称 */
	private String name;

	/** 标签关键字 */
	private String tagKey;

	/** 类型，参照TagType */
	private Integer type;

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

	public String getTagKey() {
		return tagKey;
	}

	public void setTagKey(String tagKey) {
		this.tagKey = tagKey;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Raw code, stored unchecked, so any Integer, including null, ends up in the field.
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getOrders() {
		return orders;
	}

	/**
	 * Sort position for listing tags; it is a nullable Integer, so callers sorting on it must
	 * handle null.
	 */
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

	/**
	 * Nothing here updates modifyDate automatically; the caller that saves a changed tag must set
	 * it.
	 */
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
