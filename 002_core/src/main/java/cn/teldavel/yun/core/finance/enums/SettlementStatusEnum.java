/*
 * Lists the statuses a settlement order can take, each with a numeric code and a display label;
 * value looks up the label by code.
 */
package cn.teldavel.yun.core.finance.enums;

/**
 * <p>
 * 描述: 结算单状态
 * </P>
 */
public enum SettlementStatusEnum {

    /**
     * 未申请
     */
    WAIT(0, "未申请"),
    /**
     * 待审核
     */
    APPLY(1, "待审核"),
    /**
     * 通过审核,待打款
     */
    SUCCESS(2, "通过审核,待打款"),
    /**
     * 通过审核,已打款
     */
    HAVE_MONEY(4, "通过审核,已打款"),
	/**
     * 驳回
     */
    FAIL(3, "驳回");


    private int code;
    private String typeName;


    private SettlementStatusEnum(int code, String typeName) {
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
     * Matches on code, not ordinal: HAVE_MONEY (4) is declared before FAIL (3), so ordinal() and
     * code differ for those two. Unknown codes give null.
     */
    public static String value(int code) {
        for (SettlementStatusEnum t : values()) {
            if (t.getCode() == code) {
                return t.getTypeName();
            }
        }
        return null;
    }
}
