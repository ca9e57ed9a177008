/*
 * Holds a member account: login identity (mobile, password, token), profile, enabled, locked and
 * authenticated flags, login-failure tracking, registration details and timestamps. Every accessor
 * plainly reads or writes one field with no validation and no derived state, so counters, lock
 * dates and flags change only when a caller sets them.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 会员</p>
 */
@Entity(name = "yun_member")
public class Member implements Serializable {

	/**
	 * Fixed serial version keeps serialized members compatible across compatible class changes.
	 */
	private static final long serialVersionUID = -6318204861421624996L;

	/**
	 * Identity field of the yun_member mapping.
	 */
	@Id
	private Long id;

	/** 手机号 */
	private String mobile;

	/** 昵称 */
	private String nickName;

	/** 头像 */
	private String portraitPath;

	/** 登录密码 */
	private String loginPassword;

	/** 是否启用 */
	private Boolean isEnabled;

	/** 是否锁定 */
	private Boolean isLocked;

	/** 是否实名认证 */
	private Boolean isMemberAuth;

	/** 锁定日期 */
	private Date lockedDate;

	/** 连续登录失败次数 */
	private Integer loginFailureCount;

	/** 最后登录IP */
	private String loginIp;

	/** 注册IP */
	private String registerIp;

	/** 推送注册ID */
	private String regId;

	/** 登录令牌 */
	private String token;

	/** 注册终端，参照Terminal */
	private Integer terminal;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * mobile is the key used by findByMobile and mobileExists; nothing here normalizes it.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPortraitPath() {
		return portraitPath;
	}

	public void setPortraitPath(String portraitPath) {
		this.portraitPath = portraitPath;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	/**
	 * Stores the value as given; the same column is overwritten by updateMemberDefualtPwd in the
	 * DAO.
	 */
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	/**
	 * The Boolean flags may be null, and unboxing null into a boolean throws NullPointerException.
	 */
	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public Boolean getIsLocked() {
		return isLocked;
	}

	public void setIsLocked(Boolean isLocked) {
		this.isLocked = isLocked;
	}

	public Boolean getIsMemberAuth() {
		return isMemberAuth;
	}

	public void setIsMemberAuth(Boolean isMemberAuth) {
		this.isMemberAuth = isMemberAuth;
	}

	public Date getLockedDate() {
		return lockedDate;
	}

	public void setLockedDate(Date lockedDate) {
		this.lockedDate = lockedDate;
	}

	/**
	 * Integer counter, null until set; no method here increments or resets it.
	 */
	public Integer getLoginFailureCount() {
		return loginFailureCount;
	}

	public void setLoginFailureCount(Integer loginFailureCount) {
		this.loginFailureCount = loginFailureCount;
	}

	public String getLoginIp() {
		return loginIp;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public String getRegisterIp() {
		return registerIp;
	}

	public void setRegisterIp(String registerIp) {
		this.registerIp = registerIp;
	}

	public String getRegId() {
		return regId;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Stored as given, with no expiry tracked on this class.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public Integer getTerminal() {
		return terminal;
	}

	/**
	 * Raw Integer code, and any value is accepted.
	 */
	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
