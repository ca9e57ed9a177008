/*
 * Three tag kinds with codes 0 to 2 and display labels, and a lookup from code to label.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * @ClassName: TagType
 */
public enum TagType {

    searchTag(0, "搜索标签"),

    evaluateTag(1, "评价标签"),

    serveTag(2, "服务标签");

    private int code;

    private String typeName;

    TagType(int code, String typeName) {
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
     * Returns the label whose code matches, e.g. 1 gives the evaluateTag label, and null for codes
     * outside 0 to 2.
     */
    public static String value(int code) {
        for (TagType tagType : TagType.values()) {
            if (tagType.getCode() == code) {
                return tagType.getTypeName();
            }
        }
        return null;
    }
}
