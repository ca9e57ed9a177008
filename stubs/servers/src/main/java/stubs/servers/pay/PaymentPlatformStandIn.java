// Replacement of an outside server, in process: the payment platform behind PaymentTradeRemote, RefundTradeRemote, PaymentLogRemote and QueryRemote: reads the platform's tables yun_payment and yun_refund.
package stubs.servers.pay;

import cn.teldavel.basic.model.Page;
import cn.teldavel.pay.base.enumeration.SystemNo;
import cn.teldavel.pay.base.remote.PaymentLogRemote;
import cn.teldavel.pay.base.remote.PaymentTradeRemote;
import cn.teldavel.pay.base.remote.QueryRemote;
import cn.teldavel.pay.base.remote.RefundTradeRemote;
import cn.teldavel.pay.base.vo.PaymentTradeVO;
import cn.teldavel.pay.base.vo.RefundTradeVO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class PaymentPlatformStandIn implements PaymentTradeRemote, RefundTradeRemote, PaymentLogRemote, QueryRemote {

	private static final String PAYMENT_SQL = "SELECT id, transaction_no sn, out_trade_no order_sn, partner, order_subject subject,"
			+ " total_fee amount, trade_status status, trade_type, create_date, finish_date FROM yun_payment";

	private static final String REFUND_SQL = "SELECT id, refund_transaction_no sn, out_refund_no order_sn, payment_id, partner,"
			+ " refund_fee amount, refund_status status, create_date, modify_date FROM yun_refund";

	private NamedParameterJdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	@Override
	public Page<PaymentTradeVO> queryPaymentTradeForPage(Map<String, Object> paramMap) {
		return page(PAYMENT_SQL, "trade_status", "out_trade_no", "transaction_no", paramMap, PaymentTradeVO.class);
	}

	@Override
	public Page<RefundTradeVO> queryRefundTradeForPage(Map<String, Object> paramMap) {
		return page(REFUND_SQL, "refund_status", "out_refund_no", "refund_transaction_no", paramMap, RefundTradeVO.class);
	}

	/**
	 * One page of trades, newest first: created within [beginDate, endDate] when given, with the
	 * status, order number (orderSn) and serial number (sn) when not blank. CLOUDPAY is the only
	 * system, another systemNo has no trades.
	 */
	private <E> Page<E> page(String select, String statusColumn, String orderSnColumn, String snColumn,
			Map<String, Object> paramMap, Class<E> type) {
		int pageSize = positive(paramMap.get("pageSize"), 10);
		int currentPage = positive(paramMap.get("currentPage"), 1);
		Object systemNo = paramMap.get("systemNo");
		if (systemNo != null && !SystemNo.CLOUDPAY.getCode().equals(systemNo.toString())) {
			return new Page<E>(null, 0, currentPage, pageSize);
		}
		StringBuilder where = new StringBuilder(" WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		if (paramMap.get("beginDate") != null) {
			where.append(" AND create_date >= :beginDate");
			p.put("beginDate", paramMap.get("beginDate"));
		}
		if (paramMap.get("endDate") != null) {
			where.append(" AND create_date <= :endDate");
			p.put("endDate", paramMap.get("endDate"));
		}
		filter(where, p, statusColumn, "status", paramMap);
		filter(where, p, orderSnColumn, "orderSn", paramMap);
		filter(where, p, snColumn, "sn", paramMap);
		long total = jdbc.queryForObject("SELECT COUNT(*) FROM (" + select + where + ") t", p, Long.class);
		p.put("count", pageSize);
		p.put("offset", (currentPage - 1) * pageSize);
		List<E> content = jdbc.query(select + where + " ORDER BY create_date DESC, id DESC LIMIT :count OFFSET :offset", p,
				BeanPropertyRowMapper.newInstance(type));
		return new Page<E>(content, total, currentPage, pageSize);
	}

	private static void filter(StringBuilder where, Map<String, Object> p, String column, String key, Map<String, Object> paramMap) {
		Object value = paramMap.get(key);
		if (value != null && !value.toString().trim().isEmpty()) {
			where.append(" AND ").append(column).append(" = :").append(key);
			p.put(key, value.toString().trim());
		}
	}

	private static int positive(Object value, int fallback) {
		return value instanceof Number && ((Number) value).intValue() > 0 ? ((Number) value).intValue() : fallback;
	}

	/** The payment of serial number sn: status true with its fields, or status false with a message. */
	@Override
	public Map<String, Object> queryPayment(Map<String, Object> paramMap) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT id, transaction_no sn, out_trade_no orderSn, partner,"
				+ " order_subject subject, total_fee amount, trade_status tradeStatus, trade_type tradeType, create_date createDate,"
				+ " finish_date finishDate FROM yun_payment WHERE transaction_no = :sn", paramMap);
		if (rows.isEmpty()) {
			result.put("status", false);
			result.put("msg", "支付交易不存在");
		} else {
			result.put("status", true);
			result.putAll(rows.get(0));
		}
		return result;
	}
}
