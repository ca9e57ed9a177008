/*
 * Fixed catalogue of result codes for finance transactions. Each constant pairs a three-digit code
 * string with a Chinese display text, read through getCode and getCodeName. The enum has no lookup
 * by code, so callers pick a constant by name and pass its code and text onward. Codes step by ten
 * from "000" for success, and "061" sits beside the "060" account entry.
 */
package cn.teldavel.yun.fund.finance.enums;

public enum FinanceErrorCodeEnum {
	SUCCESS("000", "交易成功"), 
	FAIL("010", "交易失败"), 
	ERROR("020", "交易异常"), 
	APP_ID_ERROR("030", "参数app_id不正确"), 
	APP_IP_ERROR("040", "参数app_ip不正确"), 
	TRADE_TYPE_ERROR("050", "参数trade_type不正确"), 
	MEMBER_ACCOUNT_ERROR("060", "参数member_account不正确"), 
	MEMBER_ACCOUNT_FORBID_ERROR("061", "账号已禁用"), 
	MERCHANT_ID_ERROR("070", "参数merchant_id不正确"), 
	PAY_TYPE_ERROR("080", "参数pay_type不正确"), 
	OUT_TRADE_NO_ERROR("090", "参数out_trade_no不正确"), 
	AMOUNT_ERROR("100", "参数amount不正确"), 
	NONCE_STR_ERROR("110", "参数nonce_str不正确"), 
	SIGNATURE_ERROR("120", "参数signature不正确"), 
	SIGN_TYPE_ERROR("130", "参数sign_type不正确"),
	REQ_TIME_ERROR("140", "参数req_time不正确"),
	TRADE_SUBJECT_ERROR("150", "参数trade_subject不正确"),
	BALANCE_ACCOUNT_ERROR("160", "参数balance_account不正确"),
	TRADE_NO_ERROR("170", "参数balance_trade_no不正确"),
	REQ_TYPE_ERROR("180", "参数balance_trade_no不正确"),
	BALANCE_NO_ENOUGH_ERROR("190", "账户余额不足"),
	FREEZE_STATUS_ERROR("200", "冻结状态是申请的时候，才可以转账");

	private String code;

	private String codeName;

	private FinanceErrorCodeEnum(String code, String codeName) {
		this.code = code;
		this.codeName = codeName;
	}

	public String getCode() {
		return code;
	}

	public String getCodeName() {
		return codeName;
	}

}
