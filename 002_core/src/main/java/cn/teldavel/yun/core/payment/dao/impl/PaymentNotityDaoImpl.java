/*
 * Reads notification records from yun_payment_notify. One finder fetches the record for a payment;
 * the other lists records in a given status whose time_interval has come due. Both extend a shared
 * column list with a WHERE clause and bind named parameters.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.PaymentNotityDao;
import cn.teldavel.yun.core.payment.entity.PaymentNotity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("paymentNotityDaoImpl")
public class PaymentNotityDaoImpl extends BaseDaoImpl<PaymentNotity, Long> implements PaymentNotityDao {

    private static final String BASE_SQL = " SELECT pn.id,pn.create_date,pn.notify_url,pn.notify_charset,pn.notify_param,pn.time_count,pn.time_interval,pn.notify_status,pn.payment_id FROM yun_payment_notify pn ";

    @Override
    public PaymentNotity getPaymentNotity(Long paymentId) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentNotityDaoImpl.BASE_SQL);
        sql.append(" WHERE pn.payment_id = :paymentId ");

        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("paymentId", paymentId);

        List<PaymentNotity> paymentNotitys = query(sql.toString(), paramMap);

        // Only the first row is returned when a payment has several records.
        if (paymentNotitys != null && paymentNotitys.size() > 0) {
            return paymentNotitys.get(0);
        }

        return null;
    }

    @Override
    public List<PaymentNotity> getPaymentNotity(Integer notifyStatus, Date timeInterval) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentNotityDaoImpl.BASE_SQL);
        // time_interval is compared to the given date: with now passed in, a record due a minute
        // ago is returned and one due in a minute is not. A null notifyStatus binds NULL, which
        // SQL equality never matches.
        sql.append(" WHERE pn.notify_status = :notifyStatus AND pn.time_interval <= :timeInterval ");

        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("notifyStatus", notifyStatus);
        paramMap.put("timeInterval", timeInterval);

        return query(sql.toString(), paramMap);
    }
}
