/*
 * Serializable result of the account remote calls. It holds the member and balance account
 * identifiers together with a nested BalanceVO and FinanceVO. The nested objects are stored by
 * reference, so a getter returns the same instance its setter was given, and any part never set
 * stays null.
 */
package cn.teldavel.yun.fund.account.vo;

import java.io.Serializable;

public class AccountVO implements Serializable {

    private static final long serialVersionUID = -8100246449553003901L;

    private String memberAccount;

    private String balanceAccount;

    private BalanceVO balanceVO;

    private FinanceVO financeVO;


    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public String getBalanceAccount() {
        return balanceAccount;
    }

    public void setBalanceAccount(String balanceAccount) {
        this.balanceAccount = balanceAccount;
    }

    public BalanceVO getBalanceVO() {
        return balanceVO;
    }

    public void setBalanceVO(BalanceVO balanceVO) {
        this.balanceVO = balanceVO;
    }

    public FinanceVO getFinanceVO() {
        return financeVO;
    }

    public void setFinanceVO(FinanceVO financeVO) {
        this.financeVO = financeVO;
    }
}
