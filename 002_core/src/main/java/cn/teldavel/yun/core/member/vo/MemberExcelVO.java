/*
 * Carries one row of a member bulk import: five text columns from the sheet, plus errorMsg for the
 * reason that row failed. Every field is a String, so mobile and card numbers keep any leading
 * zeros, and nothing here validates their format.
 */
package cn.teldavel.yun.core.member.vo;


/**
 * <p>描述: 会员批量导入的Excel行</p>
 */
public class MemberExcelVO {

	/** 姓名 */
	private String realname;

	/** 手机号 */
	private String mobile;

	/** 身份证号 */
	private String idCard;

	/** 工资卡所属银行 */
	private String bankName;

	/** 工资银行卡号 */
	private String bankCard;

	/** 导入失败信息 */
	private String errorMsg;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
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

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
