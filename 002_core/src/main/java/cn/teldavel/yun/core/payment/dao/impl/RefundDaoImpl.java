/*
 * Reads and updates refund rows in the yun_refund table through named-parameter SQL run by the
 * inherited base DAO. Every lookup starts from the same column list and appends one WHERE clause.
 * The single-row lookups return the first match, or null when nothing matches, and the status
 * update also stamps a fresh modification time. Spring registers it as the bean refundDaoImpl.
 */
package cn.teldavel.yun.core.payment.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.payment.dao.RefundDao;
import cn.teldavel.yun.core.payment.entity.Refund;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository(value = "refundDaoImpl")
public class RefundDaoImpl extends BaseDaoImpl<Refund, Long> implements RefundDao {
    
    /**
     * Shared SELECT over the columns read back into Refund; each query appends its own WHERE, so
     * the leading and trailing spaces keep the joined SQL well formed.
     */
    private static final String BASE_SQL = " SELECT r.id,r.create_date,r.out_refund_no,r.refund_fee,r.refund_status,"
    		+ "r.refund_transaction_no,r.payment_id FROM yun_refund r ";

	/**
	 * Returns every refund of one payment whose status equals the given int exactly, so the list
	 * may hold several rows or none.
	 */
	public List<Refund> getRefundsByPaymentId(Long paymentId,int refundStatus) {
		StringBuilder sql = new StringBuilder(200);
		sql.append(BASE_SQL);
		sql.append("  WHERE r.payment_id = :paymentId AND r.refund_status = :refundStatus ");
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("paymentId", paymentId);
        paramMap.put("refundStatus",refundStatus);
		return super.query(sql.toString(), paramMap);
	}
	
	public Refund getRefund(Long paymentId, String outRefundNo) {
		StringBuilder sql = new StringBuilder(200);
		sql.append(BASE_SQL);
		sql.append("  WHERE r.payment_id = :paymentId AND r.out_refund_no = :outRefundNo ");
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("paymentId", paymentId);
        paramMap.put("outRefundNo",outRefundNo);
        List<Refund> refunds = super.query(sql.toString(), paramMap);
        // A null or empty result means no refund; with no ORDER BY, which row comes first among
        // several matches is not fixed.
        if(null != refunds && refunds.size() > 0){
            return refunds.get(0);
        }
        return null;
	}

	public Refund getRefund(String partner, String outRefundNo) {
		StringBuilder sql = new StringBuilder(200);
        sql.append(BASE_SQL);
        // Filters on the partner column, which the shared SELECT does not read back into the
        // entity.
        sql.append("  WHERE r.partner = :partner AND r.out_refund_no = :outRefundNo ");
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("partner", partner);
        paramMap.put("outRefundNo",outRefundNo);
        List<Refund> refunds = super.query(sql.toString(), paramMap);
        if(null != refunds && refunds.size() > 0){
            return refunds.get(0);
        }
        return null;
	}

	@Override
	public Refund getRefund(String refundTransactionNo) {
		StringBuilder sql = new StringBuilder(200);
        sql.append(BASE_SQL);
        // Looks up by refund transaction number alone and follows the same first-row-or-null rule
        // as the other single lookups.
        sql.append("  WHERE r.refund_transaction_no = :refundTransactionNo ");
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("refundTransactionNo",refundTransactionNo);
        List<Refund> refunds = super.query(sql.toString(), paramMap);
        if(null != refunds && refunds.size() > 0){
            return refunds.get(0);
        }
        return null;
	}

	@Override
	public int updateRefund(Long id, String refundTransactionNo, int refundStatus) {
		// Overwrites status and transaction number together and sets modify_date to the current
		// time, returning the base update's result to the caller.
		String sql = "  UPDATE yun_refund SET refund_status = :refundStatus,refund_transaction_no = :refundTransactionNo, "
		        + "modify_date = :modifyDate WHERE id = :id ";
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("refundStatus", refundStatus);
		paramMap.put("refundTransactionNo",refundTransactionNo);
		paramMap.put("modifyDate",new Date());
		paramMap.put("id", id);
		return super.update(sql, paramMap);
	}
	
}
