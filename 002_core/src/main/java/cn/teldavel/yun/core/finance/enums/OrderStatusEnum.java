package cn.teldavel.yun.core.finance.enums;

public enum OrderStatusEnum {

    UNPAID(0,"待支付"),
    PAID(1,"已支付"),
    PENDING(2,"待处理"),
    COMPLETED(3,"已完成");

    private int code;
    private String typeName;

    private OrderStatusEnum(int code, String typeName) {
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
     * Looks up by code: code 0 (UNPAID) shows 待支付 and code 1 (PAID) shows 已支付. Unknown codes give
     * null.
     */
    public static String value(int code) {
        for(OrderStatusEnum genre : values()) {
            if(genre.getCode() == code) {
                return genre.getTypeName();
            }
        }
        return null;
    }
}
