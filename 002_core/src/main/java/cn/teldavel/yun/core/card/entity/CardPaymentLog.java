/*
 * Row of yun_card_payment_log that holds only its id key, mapped by the Entity and Id annotations.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 一卡通支付日志</p>
 */
@Entity(name = "yun_card_payment_log")
public class CardPaymentLog implements Serializable {

	private static final long serialVersionUID = -6624625754411290495L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
