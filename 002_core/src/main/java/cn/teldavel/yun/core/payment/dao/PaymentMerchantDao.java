/*
 * Repository for PaymentMerchant records keyed by Long, adding a lookup of one merchant by its
 * partner number.
 */
package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.PaymentMerchant;

public interface PaymentMerchantDao extends BaseDao<PaymentMerchant, Long>{

    /**
     * @Description: 根据partner,获取商户信息
     * @param partnerNo
     * @return
     */
    public PaymentMerchant getPaymentMerchantByPartner(String partnerNo);
}
