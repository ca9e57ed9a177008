/*
 * Three trade channels, codes 0 to 2, each with a display name, plus a code-to-name lookup.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * @ClassName: TradeWay
 * @Description: 消费渠道
 */
public enum TradeWay{
    appPay(0,"APP支付"),
    scanPay(1,"扫码支付"),
    facePay(2,"买单支付");

    private int code;

    /**
     * A field of its own, separate from the inherited name(): getName returns this label, while
     * name() returns the identifier such as appPay.
     */
    private String name;

    TradeWay(int code,String name){
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static String value(int code) {
        for (TradeWay way : TradeWay.values()) {
            if (way.getCode() == code) {
                return way.getName();
            }
        }
        return null;
    }
}
