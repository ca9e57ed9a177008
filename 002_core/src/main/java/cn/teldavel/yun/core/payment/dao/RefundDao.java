package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.Refund;

import java.util.List;

/**
 * The three getRefund overloads differ only by parameter types and count. A call with a literal
 * null first argument needs a cast to choose between (Long, String) and (String, String).
 */
public interface RefundDao extends BaseDao<Refund, Long> {

    /**
     * @Description: 根据paymentId获取退款批次
     * @param paymentId
     * @param refundStatus
     * @return
     */
    public List<Refund> getRefundsByPaymentId(Long paymentId, int refundStatus);

    /**
     * @Description: 根据paymentId和outRefundNo获取退款信息
     * @param paymentId
     * @param outRefundNo
     * @return
     */
    public Refund getRefund(Long paymentId, String outRefundNo);

    /**
     * @Description: 根据partner和outRefundNo获取退款信息
     * @param partnerNo
     * @param outRefundNo
     * @return
     */
    public Refund getRefund(String partnerNo, String outRefundNo);

    /**
     * @Description: 根据refundTransactionNo获取退款信息
     * @param refundTransactionNo
     * @return
     */
    public Refund getRefund(String refundTransactionNo);

    /**
     * @Description: 同步退款状态
     * @param id
     * @param transactionNo
     * @param refundStatus
     * @return
     */
    public int updateRefund(Long id, String transactionNo, int refundStatus);
}
