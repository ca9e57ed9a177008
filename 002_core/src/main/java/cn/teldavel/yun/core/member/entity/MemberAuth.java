/*
 * Holds a member's real-name record: identity document details, photo paths, bank card, a status
 * code and timestamps. Every accessor plainly reads or writes one field. The DAO finds records by
 * idNo or memberId and changes status through a direct update, not through this object.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 会员实名认证</p>
 */
@Entity(name = "yun_member_auth")
public class MemberAuth implements Serializable {

	/**
	 * Fixed serial version for compatible serialization.
	 */
	private static final long serialVersionUID = 6556446689746009462L;

	/**
	 * Identity field of the yun_member_auth mapping.
	 */
	@Id
	private Long id;

	/** 会员ID */
	private Long memberId;

	/** 真实姓名 */
	private String realName;

	/** 证件类型，参照IdCardTypeEnum */
	private Integer idType;

	/** 证件号码 */
	private String idNo;

	/** 性别，参照GenderEnum */
	private Integer gender;

	/** 出生日期 */
	private String birthDate;

	/** 证件正面照 */
	private String positivePath;

	/** 证件反面照 */
	private String backPath;

	/** 开户银行 */
	private String bankName;

	/** 银行卡号 */
	private String bankCard;

	/** 认证状态，参照MemberAuthStatusEnum */
	private Integer status;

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

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public Integer getIdType() {
		return idType;
	}

	public void setIdType(Integer idType) {
		this.idType = idType;
	}

	public String getIdNo() {
		return idNo;
	}

	/**
	 * idNoExists matches this value exactly, so different spacing or letter case counts as a
	 * different number.
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Kept as a String: no date parsing or format check happens here.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPositivePath() {
		return positivePath;
	}

	/**
	 * positivePath and backPath are stored as plain strings, with nothing checking them.
	 */
	public void setPositivePath(String positivePath) {
		this.positivePath = positivePath;
	}

	public String getBackPath() {
		return backPath;
	}

	public void setBackPath(String backPath) {
		this.backPath = backPath;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Raw Integer status code; updateIsCheck writes the same column in the database without
	 * touching a loaded object.
	 */
	public void setStatus(Integer status) {
		this.status = status;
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
