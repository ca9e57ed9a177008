/*
 * Maps a merchant-to-tag link in yun_merchant_tag as a pair of ids; unlike the other entities here
 * it has no @Id field.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;

import java.io.Serializable;

/**
 * @ClassName: MerchantTag
 */
@Entity(name = "yun_merchant_tag")
public class MerchantTag  implements Serializable {

    private static final long serialVersionUID = -2376622546426131819L;

    private Long merchantId;

    private Long tagId;

    /**
     * Leaves both ids null; the two-argument constructor sets both in one step.
     */
    public MerchantTag() {}

    public MerchantTag(Long merchantId, Long tagId) {
        this.merchantId = merchantId;
        this.tagId = tagId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }
}
