/*
 * Row of yun_card_refund_log that holds only its id key, mapped by the Entity and Id annotations.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 一卡通退款日志</p>
 */
@Entity(name = "yun_card_refund_log")
public class CardRefundLog implements Serializable {

	private static final long serialVersionUID = 158092847045414605L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
