/*
 * Pairs each withdrawal plan state with an integer code and a display label; the failure state
 * uses -1 instead of continuing 0, 1, 2, so the codes are not contiguous.
 */
package cn.teldavel.yun.core.member.enums;

public enum WithdrawalPlanStatus {
	/**
	 * 0-已申请
	 */
	PLAN_APPLY(0, "已申请"),
	/**
	 * 1-提款中
	 */
	PLAN_HANDLE(1, "提款中"),
	/**
	 * 2-提款成功
	 */
	PLAN_SUCCESS(2, "提款成功"),
	/**
	 * -1-提款失败
	 */
	PLAN_FAIL(-1, "提款失败")
	;
	
	private int code;
	
	private String typeName;

	private WithdrawalPlanStatus(int code, String typeName) {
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
	 * Linear scan over the constants: value(-1) returns the failure label, while any code outside
	 * -1..2, such as 3, returns null.
	 */
	public static String value(int code) {
		for (WithdrawalPlanStatus item : WithdrawalPlanStatus.values()) {
			if(item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}

}
