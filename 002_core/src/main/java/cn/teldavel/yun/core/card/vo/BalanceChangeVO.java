/*
 * Carries the response of a balance-change query: a return code and message, an amount, and the
 * list of BalanceChange entities found.
 */
package cn.teldavel.yun.core.card.vo;

import cn.teldavel.yun.core.card.entity.BalanceChange;

import java.util.List;

public class BalanceChangeVO {

    private String returnCode;

    /**
     * The getter and setter keep this spelling, so the bean property is retrunMessage, and
     * renaming it would change the property that serializers and callers use.
     */
    private String retrunMessage;

    /**
     * An Integer, so it stays null until set. Readers must null-check before unboxing.
     */
    private Integer amount;

    /**
     * Whatever list is passed in is stored as given, so later changes the caller makes to that
     * list show through this object.
     */
    private List<BalanceChange> balanceChangeList;

    public Integer getAmount() {

        return amount;
    }

    public void setAmount(Integer amount) {

        this.amount = amount;
    }

    public List<BalanceChange> getBalanceChangeList() {

        return balanceChangeList;
    }

    public void setBalanceChangeList(List<BalanceChange> balanceChangeList) {

        this.balanceChangeList = balanceChangeList;
    }

    public String getReturnCode() {

        return returnCode;
    }

    public void setReturnCode(String returnCode) {

        this.returnCode = returnCode;
    }

    public String getRetrunMessage() {

        return retrunMessage;
    }

    public void setRetrunMessage(String retrunMessage) {

        this.retrunMessage = retrunMessage;
    }
}
