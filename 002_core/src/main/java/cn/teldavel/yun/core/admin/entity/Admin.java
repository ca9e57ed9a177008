/*
 * Admin account row of yun_admin, mapped by the Entity and Id annotations, with plain getters and
 * setters and no checks on any value.
 */
package cn.teldavel.yun.core.admin.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 管理员</p>
 */
@Entity(name = "yun_admin")
public class Admin implements Serializable {

	private static final long serialVersionUID = -4107660459537065181L;

	@Id
	private Long id;

	/** 用户名 */
	private String username;

	/** 密码（MD5） */
	private String password;

	/** 姓名 */
	private String name;

	/** 绑定的商家，为空时不绑定商家 */
	private String mId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * JavaBeans introspection decapitalises getmId to the property name mId, which matches the
	 * field, so bean-based mapping finds it under that name.
	 */
	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}
}
