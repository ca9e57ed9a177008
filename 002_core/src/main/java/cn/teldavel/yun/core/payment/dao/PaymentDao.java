package cn.teldavel.yun.core.payment.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.payment.entity.Payment;

import java.util.Date;

/**
 * Lookups return null when nothing matches. Status and asset type travel as plain int codes.
 * getPaymentByMemberId returns a payment only when exactly one row matches. The two update methods
 * return the int reported by the inherited update call.
 */
public interface PaymentDao extends BaseDao<Payment, Long> {

    /**
     * @Description: 根据partner和outTradeNo获取payment
     * @param partner
     * @param outTradeNo
     * @return
     */
    public Payment getPayment(String partner,String outTradeNo);

    /**
     * @Description: 根据prepayId获取payment
     * @param prepayId
     * @return
     */
    public Payment getPaymentByPrepayId(String prepayId);

    /**
     * @Description: 根据transactionNo获取payment
     * @param transactionNo
     * @return
     */
    public Payment getPaymentByTransactionNo(String transactionNo);

    /**
     * @Description: payment结果通知
     * @param id
     * @param tradeStatus
     * @param assetType
     * @param assetNo
     * @param memberId
     * @param transactionNo
     * @param expireDate
     * @return
     */
    public int updatePayment(Long id, int tradeStatus, int assetType, String assetNo, Long memberId, String transactionNo, Date expireDate);

    /**
     * @Description: 根据ID获取payment
     * @param paymentId
     * @return
     */
    public Payment getPaymentById(Long paymentId);

    /**
     * @Description: 根据qrCode获取payment
     * @param qrCode
     * @return
     */
    public Payment getPaymentByQrCode(String qrCode);

    /**
     * @Description: 同步modifyDate和tradeStatus
     * @param id
     * @param tradeStatus
     * @param expireDate
     * @return
     */
    public int updatePaymentTradeStatus(Long id, int tradeStatus,Date expireDate);

    /**
     * @Description: 根据会员ID、交易类型和支付状态查询payment
     * @param memberId
     * @param tradeType
     * @param tradeStatus
     * @return
     */
    public Payment getPaymentByMemberId(Long memberId,String tradeType,int tradeStatus);
}
