/*
 * Flat read model that gathers a member's account fields, real-name data and asset account number
 * into one object for list views. Unlike the entity classes, it has no mapping annotations and
 * does not implement Serializable. It only holds values set by whoever builds the list.
 */
package cn.teldavel.yun.core.member.vo;

import java.util.Date;

/**
 * <p>描述: 会员列表VO（会员、实名认证、资产账户）</p>
 */
public class MemberVO {

	/** 会员ID */
	private Long id;

	/** 手机号 */
	private String mobile;

	/** 昵称 */
	private String nickName;

	/** 真实姓名 */
	private String realName;

	/** 证件号码 */
	private String idNo;

	/** 资产账号 */
	private String assetNo;

	/** 是否启用 */
	private Boolean isEnabled;

	/** 是否锁定 */
	private Boolean isLocked;

	/** 连续登录失败次数 */
	private Integer loginFailureCount;

	/** 注册IP */
	private String registerIp;

	/** 注册终端 */
	private Integer terminal;

	/** 注册日期 */
	private Date createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAssetNo() {
		return assetNo;
	}

	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * isEnabled and isLocked are separate Boolean wrappers and may be null; unboxing null throws
	 * NullPointerException.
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

	/**
	 * Integer counter in which null and 0 are different values. Nothing here resets it or ties it
	 * to isLocked.
	 */
	public Integer getLoginFailureCount() {
		return loginFailureCount;
	}

	public void setLoginFailureCount(Integer loginFailureCount) {
		this.loginFailureCount = loginFailureCount;
	}

	public String getRegisterIp() {
		return registerIp;
	}

	public void setRegisterIp(String registerIp) {
		this.registerIp = registerIp;
	}

	/**
	 * Kept as a raw integer code, which this class does not translate.
	 */
	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
