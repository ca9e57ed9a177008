/*
 * Document types as int codes with display names, which value looks up by code.
 */
package cn.teldavel.yun.core.member.enums;

/**
 * 证件类型
 */
public enum IdCardTypeEnum {
	/**
	 * 0-身份证
	 */
	IDCARD(0, "身份证"),
	/**
	 * 1-护照
	 */
	PASSPORT(1, "护照");

	private int code;

	private String typeName;

	private IdCardTypeEnum(int code, String typeName) {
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
		// Returns the name of the first constant whose code matches: value(1) yields PASSPORT's
		// name, and value(-1) yields null.
		for (IdCardTypeEnum item : IdCardTypeEnum.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
