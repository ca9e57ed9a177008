/*
 * Lists the ad content kinds text, image and flash with the numeric codes 0 to 2 and display
 * labels.
 */
package cn.teldavel.yun.core.system.enums;

/**
 * 广告内容类型
 *
 */
public enum AdType {
    text(0,"文本"),
    image(1,"图片"),
    flash(2,"flash");

    private int code;
    private String typeName;

    private AdType(int code,String typeName){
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
     * Linear search by code: value(2) yields the label flash, while a code outside 0 to 2 yields
     * null.
     */
    public static String value(int code){
        for (AdType adType : AdType.values()) {
            if (adType.getCode()==code){
                return adType.getTypeName();
            }
        }
        return  null;
    }
}
