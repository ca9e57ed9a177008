/*
 * Holds a withdrawal request: the member, the asset account, the amount, the method, a status
 * code, the bank target and the create and modify dates. realName and mobile are marked
 * @Transient, so they sit outside the table mapping and are present only when a caller fills them,
 * for example from the member's real-name record and member row. Every accessor plainly reads or
 * writes one field.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 提现计划</p>
 */
@Entity(name = "yun_withdrawal_plan")
public class WithdrawalPlan implements Serializable {

	private static final long serialVersionUID = -7546942363919820996L;

	/**
	 * Identity field of the yun_withdrawal_plan mapping.
	 */
	@Id
	private Long id;

	/** 提现流水号 */
	private String serialNumber;

	/** 会员ID */
	private Long memberId;

	/** 资产账号 */
	private String assetNo;

	/** 提现金额 */
	private BigDecimal drawAmount;

	/** 提现方式==》0：现金 1：银行转账 */
	private Integer withType;

	/** 计划状态，参照WithdrawalPlanStatus */
	private Integer planStatus;

	/** 开户银行 */
	private String bankName;

	/** 银行账号 */
	private String accountNo;

	/** 账户名 */
	private String accountName;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 真实姓名（关联实名认证） */
	@Transient
	private String realName;

	/** 手机号（关联会员） */
	@Transient
	private String mobile;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getAssetNo() {
		return assetNo;
	}

	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	public BigDecimal getDrawAmount() {
		return drawAmount;
	}

	/**
	 * No sign or scale check: zero, negative or null amounts are stored as given.
	 */
	public void setDrawAmount(BigDecimal drawAmount) {
		this.drawAmount = drawAmount;
	}

	public Integer getWithType() {
		return withType;
	}

	/**
	 * The field comment gives 0 for cash and 1 for bank transfer, but the setter accepts any
	 * Integer.
	 */
	public void setWithType(Integer withType) {
		this.withType = withType;
	}

	public Integer getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * bankName, accountNo and accountName are plain strings with no format check here.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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

	/**
	 * Transient, so writing a value here changes nothing persisted; it stays null unless a caller
	 * sets it.
	 */
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Transient like realName; null on a plain load.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
