/*
 * Holds a member's payment asset account: its member link, asset number, enabled and locked flags,
 * pay-failure count, pay password and timestamps. Every accessor plainly reads or writes one
 * field, and the DAO looks rows up by memberId or assetNo.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 会员资产账户</p>
 */
@Entity(name = "yun_member_asset")
public class MemberAsset implements Serializable {

	/**
	 * Fixed serial version for compatible serialization.
	 */
	private static final long serialVersionUID = 8628559007031691034L;

	/**
	 * Identity field of the yun_member_asset mapping.
	 */
	@Id
	private Long id;

	/** 会员ID */
	private Long memberId;

	/** 资产账号 */
	private String assetNo;

	/** 是否启用 */
	private Boolean isEnabled;

	/** 是否锁定 */
	private Boolean isLocked;

	/** 锁定日期 */
	private Date lockedDate;

	/** 连续支付失败次数 */
	private Integer payFailureCount;

	/** 支付密码 */
	private String payPassword;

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

	public Long getMemberId() {
		return memberId;
	}

	/**
	 * getAssetInfo queries on this column and takes the first row.
	 */
	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * getMoneyAssetByAssetNo looks accounts up on this value, with exact matching.
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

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

	public Date getLockedDate() {
		return lockedDate;
	}

	public void setLockedDate(Date lockedDate) {
		this.lockedDate = lockedDate;
	}

	public Integer getPayFailureCount() {
		return payFailureCount;
	}

	/**
	 * Integer counter, null until set; lock state does not change when it changes.
	 */
	public void setPayFailureCount(Integer payFailureCount) {
		this.payFailureCount = payFailureCount;
	}

	public String getPayPassword() {
		return payPassword;
	}

	/**
	 * Stored exactly as given; no check or transformation happens here.
	 */
	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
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
