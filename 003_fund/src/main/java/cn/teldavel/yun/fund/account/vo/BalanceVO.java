/*
 * Serializable holder for the amounts of a balance account: the current balance, total income and
 * total cashback. All three are kept as strings rather than numbers. Callers must parse them
 * before doing arithmetic, and their format is whatever the code that sets them wrote.
 */
package cn.teldavel.yun.fund.account.vo;

import java.io.Serializable;

public class BalanceVO implements Serializable {

    private static final long serialVersionUID = -8100246449553003901L;

    private String balanceAmount;

    private String totalIncomeAmount;

    private String totalCashbackAmount;


    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public void setTotalIncomeAmount(String totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public String getTotalCashbackAmount() {
        return totalCashbackAmount;
    }

    public void setTotalCashbackAmount(String totalCashbackAmount) {
        this.totalCashbackAmount = totalCashbackAmount;
    }

}
