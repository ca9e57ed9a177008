/*
 * Holds one merchant's read and delete state for one message, mapped to the
 * yun_merchant_message_operate table. It stores an id key, the message and merchant ids, and a
 * flag plus a timestamp for each of reading and deleting.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.Date;

@Entity(name = "yun_merchant_message_operate")
public class MerchantMessageOperate  implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2420606560969491506L;

    @Id
    private Long id;

    private Long messageId;

    private Long merchantId;

    /**
     * Boxed Boolean, so it may be null besides true or false; setting it does not touch readDate,
     * which callers must set on their own.
     */
    private Boolean receiverRead;

    private Date readDate;

    /**
     * Same rule as receiverRead: a nullable flag whose setter leaves deleteDate unchanged.
     */
    private Boolean receiverDelete;

    private Date deleteDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Boolean getReceiverRead() {
        return receiverRead;
    }

    public void setReceiverRead(Boolean receiverRead) {
        this.receiverRead = receiverRead;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public Boolean getReceiverDelete() {
        return receiverDelete;
    }

    public void setReceiverDelete(Boolean receiverDelete) {
        this.receiverDelete = receiverDelete;
    }

    public Date getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(Date deleteDate) {
        this.deleteDate = deleteDate;
    }
}
