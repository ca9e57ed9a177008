/*
 * Exercises the payment trade admin pages through MockMvc as a signed-in admin, seeding rows
 * straight into the tables with JdbcTemplate and then checking views, model values and JSON pages.
 * Each test tags its rows with a System.nanoTime() suffix, so the filters match only that test's
 * rows even when the tables already hold others. The query helper builds the filter-form request
 * that both list endpoints take, and json turns a response body into a tree for the assertions.
 * setUp signs in before every test, and every request carries that session.
 */
package cn.teldavel.yun.admin.payment.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class PaymentTradeControllerTest extends AdminTestBase {

	/**
	 * Ends with a slash so endpoint names such as list.jhtml can be appended directly.
	 */
	private static final String BASE = "/admin/payment/paymentTrade/";

	/**
	 * Set again by setUp before each test; requests without it would be treated as signed out.
	 */
	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = signIn();
	}

	/** A list query as the page's filter form sends it. */
	private MockHttpServletRequestBuilder query(String path, String beginDate, String orderSn, String status, String sn) {
		// endDate is always sent empty, and pageSize 10 with currentPage 1 fixes the first page,
		// so the assertions rely on total and the first rows only.
		return get(BASE + path).session(session).param("beginDate", beginDate).param("endDate", "").param("orderSn", orderSn)
				.param("status", status).param("sn", sn).param("pageSize", "10").param("currentPage", "1");
	}

	private JsonNode json(MockHttpServletRequestBuilder request) throws Exception {
		// Parses the whole body as JSON. The malformed-date check below reads the raw text
		// instead, because it compares the literal body.
		return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
	}

	@Test
	public void paymentTradesAreListedAndQueried() throws Exception {
		// The nanosecond suffix keeps these order and serial numbers apart from rows left by
		// earlier runs.
		String no = String.valueOf(System.nanoTime());
		// Seeds two trades for the same partner, an hour apart on the same day: one with
		// trade_status 2 and total_fee 12.34, and one with trade_status 1 and total_fee 5.
		jdbc.update("insert into yun_payment (partner, out_trade_no, transaction_no, trade_status, order_subject, total_fee, create_date)"
				+ " values ('p1', ?, ?, 2, '失败的订单', 12.34, '2030-01-02 10:00:00'), ('p1', ?, ?, 1, '成功的订单', 5, '2030-01-02 11:00:00')",
				"O" + no, "S" + no, "O2" + no, "S2" + no);
		mvc.perform(get(BASE + "list.jhtml").session(session)).andExpect(view().name("/payment/payment_trade/list"));
		// failList puts status 2 in the model, and the rendered form must carry it as a status
		// field whose value is 2.
		mvc.perform(get(BASE + "failList.jhtml").session(session)).andExpect(model().attribute("status", 2))
				.andExpect(content().string(org.hamcrest.CoreMatchers.containsString("name=\"status\" value=\"2\"")));
		mvc.perform(get(BASE + "dealList.jhtml").session(session)).andExpect(view().name("/payment/payment_trade/deal_list"));

		// The begin date is the start of the seeded day, orderSn is O<no> and status is 2, so only
		// the first seeded row matches and total is 1.
		JsonNode page = json(query("listAjax.jhtml", "2030-01-02 00:00:00", "O" + no, "2", ""));
		assertEquals(1, page.get("total").asInt());
		JsonNode trade = page.get("content").get(0);
		// The JSON renames columns: transaction_no comes back as sn, order_subject as subject and
		// total_fee as amount.
		assertEquals("S" + no, trade.get("sn").asText());
		assertEquals("失败的订单", trade.get("subject").asText());
		assertEquals(12.34, trade.get("amount").asDouble(), 0);
		// O<no> has status 2, so asking for status 1 with the same orderSn yields zero; the
		// filters combine with and.
		assertEquals(0, json(query("listAjax.jhtml", "", "O" + no, "1", "")).get("total").asInt());
		// Filtering by sn alone finds the second row, whose out_trade_no O2<no> comes back as
		// orderSn.
		assertEquals("O2" + no, json(query("listAjax.jhtml", "", "", "", "S2" + no)).get("content").get(0).get("orderSn").asText());
		// A begin date that cannot be parsed makes the endpoint write the text null rather than
		// fail the request.
		assertEquals("null", mvc.perform(query("listAjax.jhtml", "2030-13-45 xx", "", "", "")).andReturn().getResponse().getContentAsString());

		// queryPayment looks the trade up by its transaction number and reports found in status,
		// with the stored trade_status of 2.
		JsonNode payment = json(get(BASE + "queryPayment.jhtml").session(session).param("sn", "S" + no));
		assertEquals(true, payment.get("status").asBoolean());
		assertEquals(2, payment.get("tradeStatus").asInt());
		// An unknown serial number gives status false.
		assertEquals(false, json(get(BASE + "queryPayment.jhtml").session(session).param("sn", "none" + no)).get("status").asBoolean());
	}

	@Test
	public void refundTradesAreListed() throws Exception {
		String no = String.valueOf(System.nanoTime());
		// One refund row with refund_fee 3.50, refund_status 1 and payment_id 7, stamped with the
		// database's current time.
		jdbc.update("insert into yun_refund (out_refund_no, refund_transaction_no, refund_fee, refund_status, payment_id, partner, create_date)"
				+ " values (?, ?, 3.50, 1, 7, 'p1', now())", "R" + no, "RS" + no);
		mvc.perform(get(BASE + "refundTradeList.jhtml").session(session)).andExpect(view().name("/payment/refunds_trade/list"));
		// For refunds, orderSn filters on out_refund_no and sn filters on refund_transaction_no,
		// so R<no>, status 1 and RS<no> narrow the result to the seeded row.
		JsonNode page = json(query("listRefundAjax.jhtml", "", "R" + no, "1", "RS" + no));
		assertEquals(1, page.get("total").asInt());
		// refund_fee 3.50 arrives as the number 3.5 under amount, and payment_id arrives as
		// paymentId.
		assertEquals(3.5, page.get("content").get(0).get("amount").asDouble(), 0);
		assertEquals(7, page.get("content").get(0).get("paymentId").asInt());
	}
}
