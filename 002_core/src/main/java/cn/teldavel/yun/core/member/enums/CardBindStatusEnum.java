/*
 * Binding status codes: each constant pairs an int code with a display name, and value maps a code
 * back to its name.
 */
package cn.teldavel.yun.core.member.enums;

/**
 * 一卡通绑定状态
 */
public enum CardBindStatusEnum {
	/**
	 * 0-无效
	 */
	INVALID(0, "无效"),
	/**
	 * 1-有效
	 */
	VALID(1, "有效");

	private int code;

	private String typeName;

	private CardBindStatusEnum(int code, String typeName) {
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
	 * 根据代码取名称，代码不存在时返回null
	 */
	public static String value(int code) {
		// Linear scan in declaration order. For example, value(1) returns VALID's name, while
		// value(5) falls through to null.
		for (CardBindStatusEnum item : CardBindStatusEnum.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
