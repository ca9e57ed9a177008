/*
 * Card debit record in yun_debit_info with its id and a debit serial number sn, plain accessors
 * only.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 一卡通扣款信息</p>
 */
@Entity(name = "yun_debit_info")
public class DebitInfo implements Serializable {

	private static final long serialVersionUID = -6253438417090454437L;

	@Id
	private Long id;

	/** 扣款流水号 */
	private String sn;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}
}
