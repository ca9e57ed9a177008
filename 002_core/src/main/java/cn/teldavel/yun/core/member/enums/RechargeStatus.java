/*
 * Pairs each recharge state with an integer code from 0 to 3 and a display label, so that a stored
 * code can be shown as text through value(int).
 */
package cn.teldavel.yun.core.member.enums;

public enum RechargeStatus {
	/**
	 * 0-待支付
	 */
	PAYMENT_WAIT(0, "待支付"),
	/**
	 * 1-已支付
	 */
	PAYMENT_SUCCESS(1, "已支付"),
	/**
	 * 2-待处理
	 */
	RECHARGE_FAIL(2, "待处理"),
	/**
	 * 3-已完成
	 */
	RECHARGE_SUCCESS(3, "已完成")
	;
	
	private int code;
	
	private String typeName;

	private RechargeStatus(int code, String typeName) {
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
	 * Linear scan over the constants; an unmatched code such as 4 returns null rather than
	 * throwing, so callers must handle null.
	 */
	public static String value(int code) {
		for (RechargeStatus item : RechargeStatus.values()) {
			if(item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}

}
