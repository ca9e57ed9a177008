/*
 * Maps each settlement period code to a Calendar field and a step count, which callers pass to
 * Calendar.add to move a date by one period, plus a display label. A week is expressed as 7
 * DAY_OF_YEAR steps and a season as 3 MONTH steps.
 */
package cn.teldavel.yun.core.finance.enums;

import java.util.Calendar;

public enum SettlementPeriodEnum {
    day(1, Calendar.DAY_OF_YEAR, 1, "天"), 
    week(2, Calendar.DAY_OF_YEAR, 7, "周"),
    month(3, Calendar.MONTH, 1, "月"),
    season(4, Calendar.MONTH, 3, "季"),
    year(5, Calendar.YEAR, 1, "年");

    private int code;
    private int field;
    private int num;
    private String typeName;


    private SettlementPeriodEnum(int code, int field, int num, String typeName) {
        this.code = code;
        this.field = field;
        this.num = num;
        this.typeName = typeName;
    }

    public int getCode() {
        return code;
    }

    public int getField() {
        return field;
    }

    public int getNum() {
        return num;
    }

    public String getTypeName() {
        return typeName;
    }


    public static String getTypeNameValue(int code) {
        for (SettlementPeriodEnum t : values()) {
            if (t.getCode() == code) {
                return t.getTypeName();
            }
        }
        return null;
    }

    /**
     * Each lookup scans the constants by code. For an unknown code this one falls back to 0,
     * getNumValue falls back to 1 and getTypeNameValue falls back to null.
     */
    public static int getFieldValue(int code) {
        for (SettlementPeriodEnum t : values()) {
            if (t.getCode() == code) {
                return t.getField();
            }
        }
        return 0;
    }

    public static int getNumValue(int code) {
        for (SettlementPeriodEnum t : values()) {
            if (t.getCode() == code) {
                return t.getNum();
            }
        }
        return 1;
    }


}
