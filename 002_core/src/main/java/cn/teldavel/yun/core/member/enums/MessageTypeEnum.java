/*
 * Message type codes that MemberMessage.messageType refers to, each with a display name;
 * value(int) looks up that name.
 */
package cn.teldavel.yun.core.member.enums;

/**
 * 会员消息类型
 */
public enum MessageTypeEnum {
	/**
	 * 0-系统消息
	 */
	XITONG(0, "系统消息"),
	/**
	 * 1-理财消息
	 */
	LICAI(1, "理财消息");

	private int code;

	private String typeName;

	private MessageTypeEnum(int code, String typeName) {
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
		// value(1) returns LICAI's name; a code outside 0 and 1, such as 2, returns null.
		for (MessageTypeEnum item : MessageTypeEnum.values()) {
			if (item.getCode() == code) {
				return item.getTypeName();
			}
		}
		return null;
	}
}
