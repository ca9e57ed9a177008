/*
 * Lists the asset types with a numeric code and a display label, and maps a stored code back to
 * either.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * @ClassName: AssetType
 * @Description: 支付渠道
 */
public enum AssetType {
    balance(0,"消费余额"),
    money(1,"理财通"),
    card(2,"一卡通");

    private int code;

    private String typeName;

    AssetType(int code,String typeName){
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
     * Matches on the code field rather than the ordinal and returns the label, or null for an
     * unknown code such as 5.
     */
    public static String value(int code) {
        for (AssetType asset : AssetType.values()) {
            if (asset.getCode() == code) {
                return asset.getTypeName();
            }
        }
        return null;
    }

    /**
     * Returns the constant itself, e.g. 2 gives card.
     */
    public static AssetType typeOf(int code) {
        for (AssetType asset : AssetType.values()) {
            if (asset.getCode() == code) {
                return asset;
            }
        }
        return null;
    }
}
