/*
 * Drives the recharge admin pages through MockMvc against a live database. Rows are inserted with
 * JDBC, then the list, detail and rehandle endpoints are called in the signed-in session, and the
 * model, rendered text and table state are checked. Each test makes its own member, and builds its
 * order numbers from System.nanoTime so they stay unique.
 */
package cn.teldavel.yun.admin.finance.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

public class RechargeControllerTest extends FinanceTestBase {

	/** Inserts a recharge order as the payment side leaves it; returns its order number. */
	private String order(Object memberId, int status, String paymentSn) {
		// The nanoTime suffix keeps order_sn unique in the shared tables, so later lookups by
		// order_sn hit one row.
		String sn = "R" + System.nanoTime();
		// The amount is fixed at 88.80 in the SQL, which the balance checks rely on. payment_sn
		// may be null when no payment stream is wanted.
		jdbc.update("insert into yun_recharge_order (order_sn, member_id, payment_sn, order_status, amount, create_date) values (?, ?, ?, ?, 88.80, now())",
				sn, memberId, paymentSn, status);
		return sn;
	}

	@Test
	public void listsOrdersAndShowsDetailWithPaymentStream() throws Exception {
		Object memberId = addMember("周充").get("id");
		String paymentSn = "P" + System.nanoTime();
		// The payment stream row below uses the same payment_sn, so the detail page can find it
		// and render it.
		String sn = order(memberId, 3, paymentSn);
		jdbc.update("insert into yun_recharge_payment_stream (stream_sn, amount, create_date) values (?, 88.80, now())", paymentSn);
		// The id is read back because the detail link and the orderId parameter use the database
		// id, not the order number.
		long id = jdbc.queryForObject("select id from yun_recharge_order where order_sn = ?", Long.class, sn);

		// The member is new, so filtering by memberId finds exactly its one order, as the total of
		// 1 checks.
		MvcResult mine = mvc.perform(get("/finance/recharge/list.jhtml").session(session).param("memberId", memberId.toString()))
				.andExpect(view().name("/finance/recharge/list")).andExpect(model().attribute("memberId", memberId))
				.andExpect(content().string(containsString(sn))).andReturn();
		Page<?> page = (Page<?>) mine.getModelAndView().getModel().get("page");
		assertEquals(1, page.getTotal());
		assertEquals(sn, ((RechargeOrder) page.getContent().get(0)).getOrderSn());
		// A search by order_sn without memberId puts findAll into the model, and the rendered
		// detail link carries findAll=findAll.
		mvc.perform(get("/finance/recharge/list.jhtml").session(session).param("searchProperty", "order_sn").param("searchValue", sn))
				.andExpect(model().attribute("findAll", "findAll")).andExpect(content().string(containsString("detail.jhtml?orderId=" + id + "&findAll=findAll")));

		// With findAll, the detail model has no memberId. Without it, as in the next request,
		// memberId is set and the page links back to that member's list.
		mvc.perform(get("/finance/recharge/detail.jhtml").session(session).param("orderId", String.valueOf(id)).param("findAll", "findAll"))
				.andExpect(view().name("/finance/recharge/detail")).andExpect(model().attributeExists("recharge", "payment"))
				.andExpect(model().attributeDoesNotExist("memberId")).andExpect(content().string(containsString(paymentSn)));
		mvc.perform(get("/finance/recharge/detail.jhtml").session(session).param("orderId", String.valueOf(id)))
				.andExpect(model().attribute("memberId", memberId)).andExpect(content().string(containsString("list.jhtml?memberId=" + memberId)));
	}

	@Test
	public void rehandleCreditsOnlyAPendingOrder() throws Exception {
		Object memberId = addMember("吴充").get("id");
		String sn = order(memberId, 2, null);
		// Rehandling a status-2 order sets it to 3 and credits 88.80 to balance_amount. It also
		// writes a fund_bill row, keyed by out_trade_no, with operator admin.
		assertEquals("success", send("/finance/recharge/rehandle.jhtml", "orderSn", sn).get("type"));
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select order_status from yun_recharge_order where order_sn = ?", Integer.class, sn));
		assertEquals(0, new BigDecimal("88.80").compareTo(fund(memberId, "balance_amount")));
		assertEquals("admin", jdbc.queryForObject("select operator from fund_bill where out_trade_no = ?", String.class, sn));

		// The order is now at status 3, so a second rehandle replies error and the balance stays
		// 88.80: the credit is applied once.
		assertEquals("error", send("/finance/recharge/rehandle.jhtml", "orderSn", sn).get("type"));
		assertEquals(0, new BigDecimal("88.80").compareTo(fund(memberId, "balance_amount")));
	}

}
