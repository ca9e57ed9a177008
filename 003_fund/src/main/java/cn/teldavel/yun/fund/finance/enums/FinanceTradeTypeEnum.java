/*
 * Trade kinds keyed by the two-digit codes "01" to "05", with a reverse lookup from a code string
 * to its constant.
 */
package cn.teldavel.yun.fund.finance.enums;

public enum FinanceTradeTypeEnum {
	
	/**
	 * 01：后台充值
	 */
	ADMIN("01", "后台充值"),
	
	/**
	 * :02 提现
	 */
	CASH("02", "提现"),
	
	/**
	 * 03：支付
	 */
	PAY("03", "支付"),
	
	/**
	 * 04：退款
	 */
	REFUND("04", "退款"),
	
	/**
	 * 05：转账
	 */
	TRANSFER("05", "转账");
	
	private String code;
	
	private String codeName;
	
	private FinanceTradeTypeEnum(String code, String codeName) {
		this.code = code;
		this.codeName = codeName;
	}

	public String getCode() {
		return code;
	}

	public String getCodeName() {
		return codeName;
	}

	/**
	 * Scans values() in order, so "03" gives PAY; an unknown or null code matches no constant and
	 * returns null, which callers must check.
	 */
	public static FinanceTradeTypeEnum getTradeTypeByCode(String code) {
		for(FinanceTradeTypeEnum t : FinanceTradeTypeEnum.values()){
			if(t.getCode().equals(code)){
				return t;
			}
		}
		return null;
	}
}
