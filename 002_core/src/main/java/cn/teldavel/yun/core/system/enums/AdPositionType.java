/*
 * AdPositionType lists the ad position places, each with a fixed numeric code and a display name;
 * value maps a code back to its name.
 */
package cn.teldavel.yun.core.system.enums;

/**
 * 广告位位置（按序号存储，不要调整常量顺序）
 */
public enum AdPositionType {
	/**
	 * 0-首页
	 */
	index(0, "首页"),
	/**
	 * 1-商家页
	 */
	merchant(1, "商家页");

	private int code;

	private String typeName;

	private AdPositionType(int code, String typeName) {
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
		// This is a linear scan over the two constants, so any code other than 0 or 1 falls
		// through to null.
		for (AdPositionType item : AdPositionType.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
