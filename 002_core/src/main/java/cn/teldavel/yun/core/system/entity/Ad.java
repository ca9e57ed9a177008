/*
 * Ad holds one row of the yun_ad table: its id and the id of the ad position it belongs to, as
 * plain get/set pairs with no checks.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 广告</p>
 */
@Entity(name = "yun_ad")
public class Ad implements Serializable {

	private static final long serialVersionUID = -2199596294755681734L;

	@Id
	private Long id;

	/** 广告位ID */
	private Long adPositionId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAdPositionId() {
		return adPositionId;
	}

	/**
	 * Any Long, null included, is stored without lookup, so nothing here guarantees that a
	 * matching AdPosition exists.
	 */
	public void setAdPositionId(Long adPositionId) {
		this.adPositionId = adPositionId;
	}
}
