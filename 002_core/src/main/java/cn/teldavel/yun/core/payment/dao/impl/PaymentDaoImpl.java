/*
 * Runs the payment queries against the yun_payment table with named-parameter SQL, through the
 * inherited query and update methods. Each finder appends one WHERE clause to a shared column
 * list, binds its arguments by name in a map, and returns the first row or null. The two updaters
 * set the status and expiry together and stamp the current time into modify_date; updatePayment
 * also stamps it into finish_date.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.PaymentDao;
import cn.teldavel.yun.core.payment.entity.Payment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("paymentDaoImpl")
public class PaymentDaoImpl extends BaseDaoImpl<Payment, Long> implements PaymentDao{

    /**
     * Column list shared by every finder. It omits member_id, asset_type, asset_no and
     * modify_date, so Payments loaded here do not carry the values updatePayment writes to those
     * columns. It ends with a space so the appended WHERE clauses join cleanly.
     */
    private static final String BASE_SQL = " SELECT p.id,p.partner,p.out_trade_no,p.nonce_str,p.trade_type,p.prepay_id,p.transaction_no,p.trade_status,p.expire_date,p.order_subject,p.total_fee,p.notify_url,p.finish_date,p.req_charset,p.qr_code FROM yun_payment p ";

    @Override
    public Payment getPayment(String partner, String outTradeNo) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        // Both conditions must match; the placeholder names must equal the map keys below or
        // binding fails.
        sql.append("  WHERE p.partner = :partner AND p.out_trade_no = :outTradeNo ");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("partner", partner);
        paramMap.put("outTradeNo", outTradeNo);

        List<Payment> payments = query(sql.toString(), paramMap);

        // A null or empty result means no such partner and outTradeNo pair, reported as null. If
        // several rows match, only the first is returned, in whatever order the database yields.
        if (payments != null && payments.size() > 0 ) {
            return payments.get(0);
        }

        return null;
    }

    @Override
    public Payment getPaymentByPrepayId(String prepayId) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        sql.append("  WHERE p.prepay_id = :prepayId ");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("prepayId", prepayId);

        List<Payment> payments = query(sql.toString(), paramMap);

        if (payments != null && payments.size() > 0 ) {
            return payments.get(0);
        }

        return null;
    }
    @Override
    public Payment getPaymentByTransactionNo(String transactionNo) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        // A null transactionNo matches no row, since SQL equality with NULL is never true.
        sql.append("  WHERE p.transaction_no = :transactionNo ");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("transactionNo", transactionNo);

        List<Payment> payments = query(sql.toString(), paramMap);

        if (payments != null && payments.size() > 0 ) {
            return payments.get(0);
        }

        return null;
    }

    @Override
    public Payment getPaymentById(Long id) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        sql.append("  WHERE p.id = :id ");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);

        List<Payment> payments = query(sql.toString(), paramMap);

        if (payments != null && payments.size() > 0 ) {
            return payments.get(0);
        }

        return null;
    }

    @Override
    public int updatePayment(Long id, int tradeStatus, int assetType, String assetNo, Long memberId, String transactionNo, Date expireDate) {

        // One :modifyDate placeholder fills both finish_date and modify_date, so both get the same
        // timestamp, taken when the map is built.
        String sql = "UPDATE yun_payment SET trade_status = :tradeStatus ,expire_date = :expireDate, asset_type = :assetType, asset_no = :assetNo," +
                "member_id = :memberId,transaction_no = :transactionNo ,finish_date = :modifyDate, modify_date = :modifyDate WHERE id = :id ";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeStatus", tradeStatus);
        paramMap.put("assetType", assetType);
        paramMap.put("assetNo", assetNo);
        paramMap.put("memberId", memberId);
        paramMap.put("transactionNo", transactionNo);
        paramMap.put("modifyDate", new Date());
        paramMap.put("expireDate", expireDate);
        paramMap.put("id", id);

        // Returns whatever the inherited update reports; no row changes when id matches nothing.
        return update(sql, paramMap);
    }

    @Override
    public Payment getPaymentByQrCode(String qrCode) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        sql.append("  WHERE p.qr_code = :qrCode ");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("qrCode", qrCode);

        List<Payment> payments = query(sql.toString(), paramMap);

        if (payments != null && payments.size() > 0 ) {
            return payments.get(0);
        }

        return null;
    }

    @Override
    public int updatePaymentTradeStatus(Long id, int tradeStatus, Date expireDate) {

        // Unlike updatePayment, this leaves finish_date, transaction_no and the asset fields
        // untouched and changes only status, expiry and modify_date.
        String sql = "UPDATE yun_payment SET trade_status = :tradeStatus , expire_date = :expireDate,modify_date = :modifyDate WHERE id = :id ";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeStatus", tradeStatus);
        paramMap.put("modifyDate", new Date());
        paramMap.put("expireDate", expireDate);
        paramMap.put("id", id);

        return update(sql, paramMap);
    }

    @Override
    public Payment getPaymentByMemberId(Long memberId, String tradeType,int tradeStatus) {

        StringBuilder sql = new StringBuilder(200);
        sql.append(PaymentDaoImpl.BASE_SQL);
        // member_id is used as a filter here even though BASE_SQL does not return it.
        sql.append("  WHERE p.member_id = :memberId AND p.trade_type = :tradeType AND p.trade_status = :tradeStatus");

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("memberId", memberId);
        paramMap.put("tradeType",tradeType);
        paramMap.put("tradeStatus",tradeStatus);

        List<Payment> payments = query(sql.toString(), paramMap);

        // Returns a payment only when exactly one row matches. No match gives null, and so do two
        // or more, e.g. a member with two payments of the same trade type and status.
        if (payments != null && payments.size() > 0 && payments.size() == 1 ) {
            return payments.get(0);
        }

        return null;
    }
}
