/*
 * Maps one row of yun_merchant_promotion_condition: a named condition with three money amounts,
 * tied to a promotion through promotionId and keyed by id.
 */
package cn.teldavel.yun.core.merchant.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.math.BigDecimal;

@Entity(name = "yun_merchant_promotion_condition")
public class MerchantPromotionCondition implements Serializable{
    /**
     * Fixed serialization version that keeps existing serialized forms readable while it stays
     * unchanged.
     */
    private static final long serialVersionUID = -4256622642428123762L;

    @Id
    private Long id;

    private String conditionName;

    /**
     * The amounts are BigDecimal, so they are held exactly in decimal with no binary
     * floating-point rounding. Compare them with compareTo, since equals also checks scale: 10.0
     * and 10.00 are not equal.
     */
    private BigDecimal conditionAmount;

    private BigDecimal subAmount;

    private BigDecimal capAmount;

    private Long promotionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public BigDecimal getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(BigDecimal conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public BigDecimal getSubAmount() {
        return subAmount;
    }

    public void setSubAmount(BigDecimal subAmount) {
        this.subAmount = subAmount;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public BigDecimal getCapAmount() {
        return capAmount;
    }

    public void setCapAmount(BigDecimal capAmount) {
        this.capAmount = capAmount;
    }
}
