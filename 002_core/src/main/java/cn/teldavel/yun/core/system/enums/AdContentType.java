/*
 * Maps the ad-position content codes 0 and 1 to display labels for articles and merchant
 * categories.
 */
package cn.teldavel.yun.core.system.enums;

/**
 * 广告位内容类型
 *
 */
public enum AdContentType {
    article(0,"文章"),
    category(1,"商家分类");

    private int code;
    private String typeName;

    private AdContentType(int code,String typeName){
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
     * Scans all constants for a matching code and returns its label; an unknown code such as 5
     * returns null rather than throwing.
     */
    public static String value(int code){
        for (AdContentType adContentType : AdContentType.values()) {
            if (adContentType.getCode()==code){
                return adContentType.getTypeName();
            }
        }
        return  null;
    }
}
