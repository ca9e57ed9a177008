/*
 * Balance trade types keyed by two-digit string codes, with a lookup that maps a code back to its
 * constant.
 */
package cn.teldavel.yun.fund.balance.enums;

/**
 * Description:
 * <交易类型>
 */
public enum  BalanceTradeTypeEnum {

    RECHARGE("01", "第三方充值"),

    CARD("02", "一卡通充值"),

    PAY("03", "支付"),

    REFUND("04", "退款");

    private BalanceTradeTypeEnum(String code, String codeName) {
        this.code = code;
        this.codeName = codeName;
    }

    private String code;

    private String codeName;

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    // 根据编码查找对应的交易类型，找不到时返回null
    public static BalanceTradeTypeEnum getTradeTypeByCode(String code) {
        // Scans the four constants in order. Because equals is called on the stored code, a null
        // argument matches nothing and the method returns null.
        for (BalanceTradeTypeEnum t : BalanceTradeTypeEnum.values()) {
            if (t.getCode().equals(code)) {
                return t;
            }
        }
        return null;
    }


}
