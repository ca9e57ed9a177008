/*
 * Maps table yun_subbranch and currently carries only its primary key.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 商家分店</p>
 */
@Entity(name = "yun_subbranch")
public class Subbranch implements Serializable {

	private static final long serialVersionUID = -7153092950211698374L;

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
