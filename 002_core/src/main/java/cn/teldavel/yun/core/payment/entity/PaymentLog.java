/*
 * Maps table yun_payment_log and currently carries only its primary key.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 支付日志</p>
 */
@Entity(name = "yun_payment_log")
public class PaymentLog implements Serializable {

	private static final long serialVersionUID = 8543458016088874797L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
