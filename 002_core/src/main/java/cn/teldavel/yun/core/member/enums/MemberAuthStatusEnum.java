/*
 * Real-name review states as codes 0 to 2 with display names; value(int) maps a stored code back
 * to its name.
 */
package cn.teldavel.yun.core.member.enums;

/**
 * 实名认证状态（审核通过为2，与实名认证审核的默认值一致）
 */
public enum MemberAuthStatusEnum {
	/**
	 * 0-待审核
	 */
	WAIT(0, "待审核"),
	/**
	 * 1-审核未通过
	 */
	FAIL(1, "审核未通过"),
	/**
	 * 2-审核通过
	 */
	SUCCESS(2, "审核通过");

	private int code;

	private String typeName;

	private MemberAuthStatusEnum(int code, String typeName) {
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
		// Checks WAIT, FAIL, then SUCCESS. value(2) returns SUCCESS's name and value(3) returns
		// null, so callers must handle a missing name.
		for (MemberAuthStatusEnum item : MemberAuthStatusEnum.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
