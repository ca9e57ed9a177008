/*
 * Maps each recharge channel to a fixed integer code (0 to 2) and a display label; value(int)
 * turns a stored code back into its label.
 */
package cn.teldavel.yun.core.member.enums;

public enum RechargeGenre {
	/**
	 * 0-第三方充值
	 */
	PAY(0, "第三方支付"),
	/**
	 * 1-一卡通转账
	 */
	CARD(1, "一卡通转账"),
	/**
	 * 2-后台充值
	 */
	SYSTEM(2, "后台充值")
	;
	
	private int code;
	
	private String typeName;

	private RechargeGenre(int code, String typeName) {
		this.code = code;
		this.typeName = typeName;
	}

	public int getCode() {
		return code;
	}

	public String getTypeName() {
		return typeName;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first matching label; a code that
	 * no constant carries, such as 5, yields null.
	 */
	public static String value(int code) {
		for (RechargeGenre item : RechargeGenre.values()) {
			if(item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}

}
