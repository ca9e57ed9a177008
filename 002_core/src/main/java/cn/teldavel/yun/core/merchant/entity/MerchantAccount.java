/*
 * Entity for yun_merchant_account linking a username and password to one merchant by merchantId.
 * The accessors only assign and return values, so the form the password takes is decided by the
 * caller.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 商家登录账号</p>
 */
@Entity(name = "yun_merchant_account")
public class MerchantAccount implements Serializable {

	private static final long serialVersionUID = 7281574073434817715L;

	@Id
	private Long id;

	/** 商家ID */
	private Long merchantId;

	/** 用户名 */
	private String username;

	/** 密码 */
	private String password;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * This class enforces no uniqueness on username.
	 */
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
}
