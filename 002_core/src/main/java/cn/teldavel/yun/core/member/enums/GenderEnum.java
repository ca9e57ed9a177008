/*
 * Gender codes with display names; value(int) looks up a name by its code.
 */
package cn.teldavel.yun.core.member.enums;

/**
 * 性别
 */
public enum GenderEnum {
	/**
	 * 0-男
	 */
	MAN(0, "男"),
	/**
	 * 1-女
	 */
	WOMEN(1, "女");

	private int code;

	private String typeName;

	private GenderEnum(int code, String typeName) {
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
		// Scans both constants: value(0) gives MAN's name, and any code other than 0 or 1 returns
		// null.
		for (GenderEnum item : GenderEnum.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
