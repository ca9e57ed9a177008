/*
 * Salary payout plan in yun_salary_plan. It stores creator and auditor each as an id plus a
 * separate name string, with audit status, audit date and plan status codes beside them.
 * SalaryBills rows refer to a plan through their planId. The class only carries values and keeps
 * none of the fields in step with one another.
 */
package cn.teldavel.yun.core.finance.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 工资发放计划</p>
 */
@Entity(name = "yun_salary_plan")
public class SalaryPlan implements Serializable {

	private static final long serialVersionUID = 3013323058308313736L;

	@Id
	private Long id;

	/** 主题 */
	private String subject;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 创建人ID */
	private Long builder;

	/** 创建人 */
	private String builderName;

	/** 审核状态==》0：未审核 1：已审核 */
	private Integer auditStatus;

	/** 审核日期 */
	private Date auditDate;

	/** 审核人ID */
	private Long auditer;

	/** 审核人 */
	private String auditerName;

	/** 计划状态==》0：新建 1：已生成工资单 */
	private Integer planStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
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
	 * builder is the creator's id, while builderName is a separate copy of the name; changing one
	 * does not update the other.
	 */
	public Long getBuilder() {
		return builder;
	}

	public void setBuilder(Long builder) {
		this.builder = builder;
	}

	public String getBuilderName() {
		return builderName;
	}

	public void setBuilderName(String builderName) {
		this.builderName = builderName;
	}

	/**
	 * Any Integer, null included, is accepted here; the 0 and 1 meanings are a convention this
	 * class does not enforce.
	 */
	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}

	/**
	 * auditer and auditerName, like the builder pair, are two independent fields set one by one.
	 */
	public Long getAuditer() {
		return auditer;
	}

	public void setAuditer(Long auditer) {
		this.auditer = auditer;
	}

	public String getAuditerName() {
		return auditerName;
	}

	public void setAuditerName(String auditerName) {
		this.auditerName = auditerName;
	}

	/**
	 * Setting planStatus does not create or delete any bills; it only records the code.
	 */
	public Integer getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}
}
