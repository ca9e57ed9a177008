/*
 * Per-card sync bookkeeping in yun_syndata_record. It keeps a card number and four dates: one each
 * for the consume, balance and point records, plus timeStamp for the last sync. Plain getters and
 * setters with no ordering rules among the dates.
 */
package cn.teldavel.yun.core.card.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 一卡通数据同步记录</p>
 */
@Entity(name = "yun_syndata_record")
public class SyndataRecord implements Serializable {

	private static final long serialVersionUID = -460589307238722493L;

	@Id
	private Long id;

	/** 卡号 */
	private String cardNo;

	/** 消费记录同步时间 */
	private Date consumeRecord;

	/** 余额记录同步时间 */
	private Date balanceRecord;

	/** 积分记录同步时间 */
	private Date pointRecord;

	/** 最后同步时间 */
	private Date timeStamp;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * consumeRecord, balanceRecord and pointRecord all hold Dates, and each getter returns the
	 * stored object itself, so mutating it changes this entity.
	 */
	public Date getConsumeRecord() {
		return consumeRecord;
	}

	public void setConsumeRecord(Date consumeRecord) {
		this.consumeRecord = consumeRecord;
	}

	public Date getBalanceRecord() {
		return balanceRecord;
	}

	public void setBalanceRecord(Date balanceRecord) {
		this.balanceRecord = balanceRecord;
	}

	public Date getPointRecord() {
		return pointRecord;
	}

	public void setPointRecord(Date pointRecord) {
		this.pointRecord = pointRecord;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
