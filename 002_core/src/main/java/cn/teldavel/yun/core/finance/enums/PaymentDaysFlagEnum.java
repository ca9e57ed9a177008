/*
 * Maps the payment-days flag code stored on a settlement contract to its display label: 0 for a
 * manually chosen settlement date, 1 for counting from the first consumption.
 */
package cn.teldavel.yun.core.finance.enums;

public enum PaymentDaysFlagEnum {

    DEFAULT(0, "手动指定结算日期"),
    FIRST_CONSUME(1, "第一笔消费开始计算");

    private int code;
    private String typeName;


    private PaymentDaysFlagEnum(int code, String typeName) {
        this.code = code;
        this.typeName = typeName;
    }

    public int getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    public static String value(int code) {
        for (PaymentDaysFlagEnum t : values()) {
            if (t.getCode() == code) {
                return t.getTypeName();
            }
        }
        return null;
    }

    /**
     * Runs the same scan as value; both return null for any code other than 0 and 1.
     */
    public static String getTypeNameValue(int code) {
        for (PaymentDaysFlagEnum t : values()) {
            if (t.getCode() == code) {
                return t.getTypeName();
            }
        }
        return null;
    }

}
