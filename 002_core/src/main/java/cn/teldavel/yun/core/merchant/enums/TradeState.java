/*
 * Two trade states, codes 0 and 1, each with a display label, and a code-to-label lookup.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * @ClassName: TradeState
 */
public enum TradeState {
    unpaid(0,"待支付"),
    prepaid(1,"交易完成");

    private int code;

    private String typeName;

    TradeState(int code,String typeName){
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
     * Compares against each constant's code field, so reordering the constants keeps lookups
     * intact; unmatched codes return null.
     */
    public static String value(int code) {
        for (TradeState state : TradeState.values()) {
            if (state.getCode() == code) {
                return state.getTypeName();
            }
        }
        return null;
    }
}
