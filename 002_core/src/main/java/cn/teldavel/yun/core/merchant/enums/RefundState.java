/*
 * Two refund states with codes 0 and 1 and display labels, plus a lookup from stored code to
 * label.
 */
package cn.teldavel.yun.core.merchant.enums;

/**
 * @ClassName: RefundState
 */
public enum RefundState {
    unrefund(0,"待退款"),
    refunded(1,"退款完成");

    private int code;

    private String typeName;

    RefundState(int code,String typeName){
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
     * Linear scan by code; any code other than 0 or 1 returns null, so callers must handle that.
     */
    public static String value(int code) {
        for (RefundState state : RefundState.values()) {
            if (state.getCode() == code) {
                return state.getTypeName();
            }
        }
        return null;
    }
}
