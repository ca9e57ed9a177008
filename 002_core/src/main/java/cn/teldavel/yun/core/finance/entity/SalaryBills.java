/*
 * One bill line of a salary plan in yun_salary_bills: the plan id, the payee's real name and
 * account number, the amount, a memo, a member id and dates. SalaryBillsDaoImpl selects on planId,
 * realName and accountNo, and deletes by planId. Plain accessors with no validation.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>描述: 工资单明细</p>
 */
@Entity(name = "yun_salary_bills")
public class SalaryBills implements Serializable {

	private static final long serialVersionUID = 1150839691789098209L;

	@Id
	private Long id;

	/** 工资计划ID */
	private Long planId;

	/** 姓名 */
	private String realName;

	/** 账号 */
	private String accountNo;

	/** 工资金额 */
	private BigDecimal salaryAmount;

	/** 备注 */
	private String memo;

	/** 会员ID */
	private Long memberId;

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

	/**
	 * findByPlan and deleteSalaryBillsByPlan select on this column, so a bill with the wrong
	 * planId is listed and deleted with another plan.
	 */
	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	/**
	 * Real names need not be unique; the name lookup returns the bill with the highest id.
	 */
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * Stored as given, scale included; BigDecimal.equals treats 100 and 100.00 as different, while
	 * compareTo treats them as equal.
	 */
	public BigDecimal getSalaryAmount() {
		return salaryAmount;
	}

	public void setSalaryAmount(BigDecimal salaryAmount) {
		this.salaryAmount = salaryAmount;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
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
