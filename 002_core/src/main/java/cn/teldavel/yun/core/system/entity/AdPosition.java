/*
 * AdPosition describes one ad slot row of yun_ad_position: a code, a position stored as an
 * AdPositionType number, a content type number and a status. Every field is a wrapper or reference
 * type, so each one can be null, and the setters accept any value.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 广告位</p>
 */
@Entity(name = "yun_ad_position")
public class AdPosition implements Serializable {

	private static final long serialVersionUID = -4048153913749304065L;

	@Id
	private Long id;

	/** 编码 */
	private String code;

	/** 位置，存AdPositionType的序号 */
	private Integer position;

	/** 内容类型，参照AdContentType */
	private Integer type;

	/** 状态 */
	private Integer status;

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

	public Integer getPosition() {
		return position;
	}

	/**
	 * No check ties this value to AdPositionType, so an unknown number is kept as is, and
	 * AdPositionType.value returns null for it.
	 */
	public void setPosition(Integer position) {
		this.position = position;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
