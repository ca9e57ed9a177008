/*
 * Maps table yun_trade_refund_log and currently carries only its primary key.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 交易退款日志</p>
 */
@Entity(name = "yun_trade_refund_log")
public class TradeRefundLog implements Serializable {

	private static final long serialVersionUID = -4862331405374978759L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
