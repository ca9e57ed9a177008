/*
 * Response wrapper for card consumption queries. It pairs a return code and message with an
 * integer amount and the CardConsume rows returned.
 */
package cn.teldavel.yun.core.card.vo;

import cn.teldavel.yun.core.card.entity.CardConsume;

import java.util.List;

public class CardConsumeVO {

    private String returnCode;

    /**
     * Property name keeps the retrunMessage spelling, matching BalanceChangeVO, so both responses
     * expose the same key.
     */
    private String retrunMessage;

    /**
     * Boxed Integer, so null means never set, as distinct from zero.
     */
    private Integer amount;

    private List<CardConsume> cardConsumeList;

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

    public List<CardConsume> getCardConsumeList() {
        return cardConsumeList;
    }

    public void setCardConsumeList(List<CardConsume> cardConsumeList) {
        this.cardConsumeList = cardConsumeList;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

}
