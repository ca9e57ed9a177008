/*
 * Looks up a payment merchant by partner number in yun_payment_merchant through the inherited
 * query method.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.PaymentMerchantDao;
import cn.teldavel.yun.core.payment.entity.PaymentMerchant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("paymentMerchantDaoImpl")
public class PaymentMerchantDaoImpl extends BaseDaoImpl<PaymentMerchant, Long> implements PaymentMerchantDao {

    @Override
    public PaymentMerchant getPaymentMerchantByPartner(String partnerNo) {

        // Only partner, merchant_key and merchant_id are selected, so the returned object holds
        // just those columns from this read.
        String sql = " SELECT pm.partner,pm.merchant_key,pm.merchant_id FROM yun_payment_merchant pm WHERE pm.partner = :partner ";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("partner", partnerNo);

        List<PaymentMerchant> paymentMerchants = query(sql, paramMap);

        // The first row wins if several share a partner; no rows or a null list give null.
        if (paymentMerchants != null && paymentMerchants.size() > 0 ) {
            return paymentMerchants.get(0);
        }

        return null;
    }
}
