/*
 * FeedBack maps a row of the yun_feed_back table and holds only its id, with a plain getter and
 * setter.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 意见反馈</p>
 */
@Entity(name = "yun_feed_back")
public class FeedBack implements Serializable {

	private static final long serialVersionUID = -8289725438213462617L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
