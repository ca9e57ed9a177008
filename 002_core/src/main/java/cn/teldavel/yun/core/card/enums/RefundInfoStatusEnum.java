/*
 * Maps the refund record status codes 0, 1 and 2 to display names, and resolves a stored integer
 * code to its name.
 */
package cn.teldavel.yun.core.card.enums;

public enum RefundInfoStatusEnum {
    init(0, "新建"), success(1, "成功"), error(2, "失败");

    private int code;
    private String typeName;

    RefundInfoStatusEnum(int code, String typeName) {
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
     * Linear scan over all constants; a code outside 0–2, for example -1, returns null, so callers
     * must handle a missing name.
     */
    public static String value(int code) {
        for (RefundInfoStatusEnum genre : RefundInfoStatusEnum.values()) {
            if (genre.getCode() == code) {
                return genre.getTypeName();
            }
        }
        return null;
    }
}
