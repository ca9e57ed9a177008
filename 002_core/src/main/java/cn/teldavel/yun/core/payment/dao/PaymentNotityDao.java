/*
 * Repository for PaymentNotity records with two extra finders: one record by payment id, and a
 * list selected by status and date.
 */
package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.PaymentNotity;

import java.util.Date;
import java.util.List;

public interface PaymentNotityDao extends BaseDao<PaymentNotity, Long>{

    public PaymentNotity getPaymentNotity(Long paymentId);

    /**
     * @Description: 获取待或失败通知
     * @param status
     * @param date
     * @return
     */
    public List<PaymentNotity> getPaymentNotity(Integer status, Date date);
}
