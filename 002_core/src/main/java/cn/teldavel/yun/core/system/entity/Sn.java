/*
 * Sn stores one serial-number counter row of yun_sn: its kind, as an ordinal of the nested Type
 * enum, and the last value recorded for that kind.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 序列号</p>
 */
@Entity(name = "yun_sn")
public class Sn implements Serializable {

	private static final long serialVersionUID = 533012139961603631L;

	@Id
	private Long id;

	/** 类型，Type的序号 */
	private Integer type;

	/** 末值 */
	private Long lastValue;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * The number is an ordinal of Sn.Type (0 rechargeOrder, 1 withdrawalPlan, 2 tradeOrder), so
	 * reordering or inserting constants would change which stored rows each constant matches.
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	public Long getLastValue() {
		return lastValue;
	}

	public void setLastValue(Long lastValue) {
		this.lastValue = lastValue;
	}

	/**
	 * 编号类型（按序号存储）
	 */
	public enum Type {
		/** 充值订单 */
		rechargeOrder,
		/** 提现计划 */
		withdrawalPlan,
		/** 交易订单 */
		tradeOrder
	}
}
