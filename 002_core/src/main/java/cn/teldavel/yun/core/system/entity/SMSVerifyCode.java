/*
 * SMSVerifyCode holds one SMS verification code row of yun_sms_verify_code: the mobile number, a
 * numeric code type, the code text and the time it expires. No method here compares overdueDate
 * with the clock, so callers must decide when a code has expired.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 短信验证码</p>
 */
@Entity(name = "yun_sms_verify_code")
public class SMSVerifyCode implements Serializable {

	private static final long serialVersionUID = -1699301960328817900L;

	@Id
	private Long id;

	/** 手机号 */
	private String mobile;

	/** 验证码类型 */
	private Integer type;

	/** 验证码 */
	private String code;

	/** 过期时间 */
	private Date overdueDate;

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

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getOverdueDate() {
		return overdueDate;
	}

	/**
	 * The Date is kept by reference, so changing that object after this call also moves this
	 * code's expiry.
	 */
	public void setOverdueDate(Date overdueDate) {
		this.overdueDate = overdueDate;
	}
}
