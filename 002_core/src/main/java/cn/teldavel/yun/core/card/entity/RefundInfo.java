/*
 * Card refund record in yun_refund_info with its own serial number. debitId links it to a
 * DebitInfo row by id alone, with no object reference and no check that the row exists.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 一卡通退款信息</p>
 */
@Entity(name = "yun_refund_info")
public class RefundInfo implements Serializable {

	private static final long serialVersionUID = 5481407794407684823L;

	@Id
	private Long id;

	/** 退款流水号 */
	private String sn;

	/** 扣款信息ID */
	private Long debitId;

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

	public Long getDebitId() {
		return debitId;
	}

	public void setDebitId(Long debitId) {
		this.debitId = debitId;
	}
}
