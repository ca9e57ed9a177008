/*
 * Enumerates brand kinds, each pairing a numeric code with a display name; value(int) turns a
 * stored code back into that name.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * 品牌类型
 */
public enum BrandType {
	/**
	 * 0-文本
	 */
	text(0, "文本"),
	/**
	 * 1-图片
	 */
	image(1, "图片");

	private int code;

	private String typeName;

	private BrandType(int code, String typeName) {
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
		// Linear scan over both constants; value(1) returns image's name, while value(5) matches
		// nothing and returns null.
		for (BrandType item : BrandType.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
