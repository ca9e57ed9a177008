/*
 * Tests the settlement admin pages on a settlement row that setUp inserts directly: filtered
 * listing and Excel export, the order detail list and its export, and the check-then-loan status
 * steps. setUp borrows the merchant, day and order helpers of SettlementContactControllerTest and
 * stores the ids, code, day and trade numbers in fields for the tests to filter by. page reads the
 * model's page, and sheet parses a response body as an HSSF workbook.
 */
package cn.teldavel.yun.admin.finance.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

public class SettlementControllerTest extends AdminTestBase {

	private static final String BASE = "/finance/settlement_manager/";

	private MockHttpSession session;

	private String code;

	private String name;

	private LocalDate day;

	private long settlementId;

	private String[] tradeNos;

	/** A merchant's settlement awaiting audit (APPLY) over one past day, with two detail rows: a scan and an app payment. */
	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh signed-in session and its own merchant, day and settlement.
		session = signIn();
		long merchantId = SettlementContactControllerTest.merchant(jdbc);
		code = jdbc.queryForObject("select code from yun_merchant where id = ?", String.class, merchantId);
		name = "结算商家" + code;
		day = SettlementContactControllerTest.pastDay();
		// The fixed amounts agree: 150 paid − 20 refunded = 130, a fee of 130 × 0.006 = 0.78, and
		// 130 − 0.78 = 129.22. Status 1 is the one the export labels 待审核.
		jdbc.update("insert into yun_settlement (create_date, start_date, end_date, merchant_code, merchant_name, merchant_id, settlement_status, payment_amount,"
				+ " refund_amount, only_payment_amount, fee_amount, amount) values (now(), ?, ?, ?, ?, ?, 1, 150, 20, 130, 0.78, 129.22)",
				day + " 00:00:00", day + " 23:59:59", code, name, merchantId);
		settlementId = jdbc.queryForObject("select id from yun_settlement where merchant_code = ?", Long.class, code);
		// The first order has tradeWay 1 and the second 0, which the orderList tradeWay filter
		// tells apart.
		tradeNos = new String[] { SettlementContactControllerTest.order(jdbc, merchantId, day + " 10:00:00", 1, 1, "100.00", "20.00"),
				SettlementContactControllerTest.order(jdbc, merchantId, day + " 12:00:00", 1, 0, "50.00", "0.00") };
		// INSERT…SELECT copies id, trade_no and the amounts of the two new orders, so the detail
		// rows match them.
		jdbc.update("insert into yun_settlement_detail (settlement_id, order_id, order_sn, trade_amount, refund_amount) select ?, id, trade_no, trade_amount,"
				+ " refund_amount from yun_trade_order where trade_no in (?, ?)", settlementId, tradeNos[0], tradeNos[1]);
	}

	private Page<?> page(MvcResult result) {
		return (Page<?>) result.getModelAndView().getModel().get("page");
	}

	private HSSFSheet sheet(MvcResult result) throws Exception {
		return new HSSFWorkbook(new ByteArrayInputStream(result.getResponse().getContentAsByteArray())).getSheetAt(0);
	}

	@Test
	public void listFiltersByStatusMerchantAndDatesAndExports() throws Exception {
		// The window from day to day + 1 covers the settlement's one day. A beginDate of day + 1,
		// or status 2, leaves it out.
		MvcResult list = mvc.perform(get(BASE + "list.jhtml").session(session).param("settlementStatus", "1").param("merchantCode", code)
				.param("beginDate", day.toString()).param("endDate", day.plusDays(1).toString()))
				.andExpect(view().name("/finance/settlement_manager/settlement_list")).andExpect(content().string(containsString("check.jhtml?settlementId=" + settlementId))).andReturn();
		assertEquals(1, page(list).getTotal());
		assertEquals(settlementId, ((Settlement) page(list).getContent().get(0)).getId().longValue());
		assertEquals(0, page(mvc.perform(get(BASE + "list.jhtml").session(session).param("settlementStatus", "2").param("merchantCode", code)).andReturn()).getTotal());
		assertEquals(0, page(mvc.perform(get(BASE + "list.jhtml").session(session).param("merchantCode", code).param("beginDate", day.plusDays(1).toString())).andReturn()).getTotal());

		MvcResult export = mvc.perform(get(BASE + "export.jhtml").session(session).param("settlementId", String.valueOf(settlementId)).param("merchantCode", code)).andReturn();
		assertTrue(export.getResponse().getHeader("Content-Disposition").contains("attachment"));
		HSSFSheet sheet = sheet(export);
		// A last row number of 1 means a header plus one data row. Column 0 holds the merchant
		// name and column 9 the status label.
		assertEquals(1, sheet.getLastRowNum());
		assertEquals(name, sheet.getRow(1).getCell(0).getStringCellValue());
		assertEquals("待审核", sheet.getRow(1).getCell(9).getStringCellValue());
	}

	@Test
	public void orderListFiltersDetailsAndShowsAndExportsThem() throws Exception {
		String id = String.valueOf(settlementId);
		// Empty filter parameters act as no filter, so both detail rows are listed.
		MvcResult all = mvc.perform(get(BASE + "orderList.jhtml").session(session).param("settlementId", id).param("orderSn", "").param("tradeWay", "")
				.param("assetType", "")).andExpect(view().name("/finance/settlement_manager/settlement_view")).andExpect(content().string(containsString(tradeNos[1]))).andReturn();
		assertEquals(2, page(all).getTotal());
		MvcResult scan = mvc.perform(get(BASE + "orderList.jhtml").session(session).param("settlementId", id).param("tradeWay", "1")).andReturn();
		assertEquals(1, page(scan).getTotal());
		SettlementDetailVO detail = (SettlementDetailVO) page(scan).getContent().get(0);
		assertEquals(tradeNos[0], detail.getOrderSn());
		// An ordinary detail row is labeled 正常.
		assertEquals("正常", detail.getExceptionFlagName());
		assertEquals(1, page(mvc.perform(get(BASE + "orderList.jhtml").session(session).param("settlementId", id).param("orderSn", tradeNos[1])).andReturn()).getTotal());

		MvcResult order = mvc.perform(get(BASE + "orderDetail.jhtml").session(session).param("orderId", String.valueOf(detail.getOrderId())))
				.andExpect(view().name("/finance/settlement_manager/settlement_order")).andExpect(content().string(containsString(tradeNos[0]))).andReturn();
		assertEquals(tradeNos[0], ((TradeOrder) order.getModelAndView().getModel().get("tradeOrder")).getTradeNo());

		// another admin opening another settlement leaves this admin's pages on its own
		jdbc.update("insert into yun_settlement (create_date, merchant_code, settlement_status) values (now(), ?, 0)", code);
		String other = jdbc.queryForObject("select max(id) from yun_settlement where merchant_code = ?", String.class, code);
		// A second signed-in session opens the new settlement. The first session, paging without
		// settlementId, still gets its own settlement's 2 rows, so the chosen settlement is kept
		// per session.
		mvc.perform(get(BASE + "orderList.jhtml").session(signIn()).param("settlementId", other)).andExpect(content().string(containsString("value=\"" + other + "\"")));
		assertEquals(2, page(mvc.perform(get(BASE + "orderList.jhtml").session(session).param("pageNumber", "1")).andReturn()).getTotal());

		HSSFSheet sheet = sheet(mvc.perform(get(BASE + "export_orderList.jhtml").session(session).param("settlementId", id)).andReturn());
		// A header plus two rows. The order of the rows is not asserted, so the check joins both
		// cells.
		assertEquals(2, sheet.getLastRowNum());
		assertTrue((sheet.getRow(1).getCell(1).getStringCellValue() + sheet.getRow(2).getCell(1).getStringCellValue()).contains(tradeNos[1]));
	}

	@Test
	public void checkThenLoanMoveTheStatusOnInOrder() throws Exception {
		String id = String.valueOf(settlementId);
		// A loan before a check is refused with an error flash and leaves the status at 1.
		assertEquals(Message.Type.error, flash(mvc.perform(get(BASE + "loan.jhtml").session(session).param("settlementId", id))
				.andExpect(redirectedUrl("list.jhtml")).andReturn()).getType());
		assertEquals(1, status().get("settlement_status"));

		// check moves the status from 1 to 2 and stamps audit_date. A repeated check is an error,
		// and loan then moves 2 to 4 and stamps have_money_date.
		assertEquals(Message.Type.success, flash(mvc.perform(get(BASE + "check.jhtml").session(session).param("settlementId", id)).andReturn()).getType());
		assertEquals(2, status().get("settlement_status"));
		assertNotNull(status().get("audit_date"));
		assertEquals(Message.Type.error, flash(mvc.perform(get(BASE + "check.jhtml").session(session).param("settlementId", id)).andReturn()).getType());

		assertEquals(Message.Type.success, flash(mvc.perform(get(BASE + "loan.jhtml").session(session).param("settlementId", id)).andReturn()).getType());
		assertEquals(4, status().get("settlement_status"));
		assertNotNull(status().get("have_money_date"));
	}

	private Map<String, Object> status() {
		// Reads only the columns the status test compares, fresh from the table on each call.
		return jdbc.queryForMap("select settlement_status, audit_date, have_money_date from yun_settlement where id = ?", settlementId);
	}

	private static Message flash(MvcResult result) {
		return (Message) result.getFlashMap().get("flashMessage");
	}

}
