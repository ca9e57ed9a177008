/*
 * Maps table yun_refund_log and currently carries only its primary key.
 */
package cn.teldavel.yun.core.payment.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 退款日志</p>
 */
@Entity(name = "yun_refund_log")
public class RefundLog implements Serializable {

	private static final long serialVersionUID = 5736361530017530676L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
