/*
 * Covers the settlement contract admin pages and the settlement run that turns a merchant's trade
 * orders into settlement rows. Static helpers create merchants, trade orders and random past days
 * through JDBC; SettlementControllerTest reuses them. contract builds a create or update form post
 * with fixed period settings and a caller-given last end date, amount and fee. Each test makes its
 * own merchant so codes never clash, and checks both the responses and the rows in
 * yun_settlement_contract, yun_settlement and yun_settlement_detail.
 */
package cn.teldavel.yun.admin.finance.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.Matchers.hasProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.core.finance.entity.SettlementContract;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class SettlementContactControllerTest extends AdminTestBase {

	private static final String BASE = "/finance/settlement_contract_manager/";

	/**
	 * Set by setUp before each test, then used by contract and by every request.
	 */
	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		// Signing in anew for each test keeps session state from one test out of the next.
		session = signIn();
	}

	/** A merchant with a unique code; returns its id. */
	public static long merchant(JdbcTemplate jdbc) {
		// The nanoTime code makes the merchant unique, so the id read back by code is a single
		// row.
		String code = "SC" + System.nanoTime();
		jdbc.update("insert into yun_merchant (code, name, status, create_date) values (?, ?, 1, now())", code, "结算商家" + code);
		return jdbc.queryForObject("select id from yun_merchant where code = ?", Long.class, code);
	}

	/** A day of a past year no other test uses. */
	public static LocalDate pastDay() {
		// Adds 0 to 8999 days to 1975-01-01, giving a day between then and 1999-08-22.
		return LocalDate.of(1975, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(9000));
	}

	/** A trade order of the merchant; returns its trade no. */
	public static String order(JdbcTemplate jdbc, long merchantId, String tradeTime, int state, int tradeWay, String amount, String refund) {
		// trade_no and serial_number get the same unique value, and asset_type 0 and initiator 1
		// are fixed. Amounts arrive as strings and become exact BigDecimals, for example "100.00".
		String no = "ST" + System.nanoTime();
		jdbc.update("insert into yun_trade_order (trade_no, serial_number, merchant_id, trade_state, trade_way, asset_type, trade_amount, refund_amount,"
				+ " trade_time, initiator) values (?, ?, ?, ?, ?, 0, ?, ?, ?, 1)", no, no, merchantId, state, tradeWay, new BigDecimal(amount), new BigDecimal(refund), tradeTime);
		return no;
	}

	/**
	 * Fixed values are settlementPeriod 1, specificPeriod 0, delayPeriod 0, validity to 2099-12-31
	 * and paymentDaysFlag 0. An empty amount ends up as a null column, as the create test checks.
	 */
	private MockHttpServletRequestBuilder contract(String action, String code, String lastEnd, String amount, String fee) {
		return post(BASE + action + ".jhtml").session(session).param("merchantCode", code).param("merchantName", "结算商家" + code)
				.param("settlementPeriod", "1").param("specificPeriod", "0").param("delayPeriod", "0").param("periodOfValidity", "2099-12-31")
				.param("lastSettlementPeriodEnddate", lastEnd).param("paymentDaysFlag", "0").param("amount", amount).param("fee", fee);
	}

	private String code(long merchantId) {
		return jdbc.queryForObject("select code from yun_merchant where id = ?", String.class, merchantId);
	}

	/**
	 * On redirects the controller leaves its Message in the flash map under flashMessage.
	 */
	private static Message flash(MvcResult result) {
		return (Message) result.getFlashMap().get("flashMessage");
	}

	@Test
	public void createListEditAndUpdate() throws Exception {
		long merchantId = merchant(jdbc);
		String code = code(merchantId);
		mvc.perform(get(BASE + "add.jhtml").session(session)).andExpect(view().name("/finance/settlement_contract_manager/contract_add"))
				.andExpect(content().string(containsString(code)));
		mvc.perform(get(BASE + "merchant_contract.jhtml").session(session).param("merchantId", String.valueOf(merchantId)))
				.andExpect(model().attribute("settlementContract", (Object) null)).andExpect(content().string(containsString("create.jhtml")));

		// The first create redirects to the list. A second for the same merchant, while the first
		// is still valid, is refused with a message.
		assertEquals("操作成功", flash(mvc.perform(contract("create", code, "2016-03-01", "", "0.006")).andExpect(redirectedUrl("list.jhtml")).andReturn()).getContent());
		assertEquals("已经存在一张有效合同", flash(mvc.perform(contract("create", code, "2016-03-01", "", "0.006")).andReturn()).getContent());
		Map<String, Object> row = jdbc.queryForMap("select * from yun_settlement_contract where merchant_code = ?", code);
		assertEquals(merchantId, ((Number) row.get("merchant_id")).longValue());
		// Create stores the last end date at 00:00:00 of the day, while update, further down,
		// stores 23:59:59.
		assertEquals("2016-03-01 00:00:00.0", row.get("last_settlement_period_enddate").toString());
		assertNull(row.get("amount"));
		String id = row.get("id").toString();

		// Filtering by code with settlementPeriod 1 finds the contract and period 2 finds none.
		// merchantId alone, or an orderProperty sort, still finds it.
		MvcResult list = mvc.perform(get(BASE + "list.jhtml").session(session).param("merchantCode", code).param("settlementPeriod", "1"))
				.andExpect(view().name("/finance/settlement_contract_manager/contract_list")).andExpect(content().string(containsString(code))).andReturn();
		List<?> contracts = ((Page<?>) list.getModelAndView().getModel().get("page")).getContent();
		assertEquals(id, ((SettlementContract) contracts.get(0)).getId().toString());
		assertEquals(1, contracts.size());
		mvc.perform(get(BASE + "list.jhtml").session(session).param("merchantCode", code).param("settlementPeriod", "2"))
				.andExpect(model().attribute("page", hasProperty("total", is(0L))));
		mvc.perform(get(BASE + "list.jhtml").session(session).param("merchantId", String.valueOf(merchantId)))
				.andExpect(model().attribute("page", hasProperty("total", is(1L))));
		mvc.perform(get(BASE + "list.jhtml").session(session).param("merchantCode", code).param("orderProperty", "merchant_code"))
				.andExpect(model().attribute("page", hasProperty("total", is(1L))));

		// While amount is null, edit has no checkFullAmount. Once update sets amount 500,
		// merchant_contract renders its edit view with checkFullAmount checked.
		mvc.perform(get(BASE + "edit.jhtml").session(session).param("contractId", id)).andExpect(view().name("/finance/settlement_contract_manager/contract_edit"))
				.andExpect(model().attributeDoesNotExist("checkFullAmount")).andExpect(content().string(containsString("2016-03-01")));
		mvc.perform(contract("update", code, "2016-04-01", "500", "0.01").param("id", id)).andExpect(redirectedUrl("list.jhtml"));
		row = jdbc.queryForMap("select * from yun_settlement_contract where id = ?", Long.valueOf(id));
		assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) row.get("amount")));
		assertEquals(0, new BigDecimal("0.01").compareTo((BigDecimal) row.get("fee")));
		assertEquals("2016-04-01 23:59:59.0", row.get("last_settlement_period_enddate").toString());
		// merchant_contract offered a create form before any contract existed and now offers an
		// update form.
		mvc.perform(get(BASE + "merchant_contract.jhtml").session(session).param("merchantId", String.valueOf(merchantId)))
				.andExpect(view().name("/finance/settlement_contract_manager/merchant_contract_edit")).andExpect(model().attribute("checkFullAmount", "checked"))
				.andExpect(content().string(containsString("update.jhtml")));
	}

	@Test
	public void executeSettlementSettlesTheNextPeriodOfTheMerchantsOrdersAndMovesTheContractOn() throws Exception {
		long merchantId = merchant(jdbc);
		String code = code(merchantId);
		// end is the contract's last settled day. With a one-day period, the next run covers next
		// from 00:00:00 to 23:59:59.
		LocalDate end = pastDay();
		LocalDate next = end.plusDays(1);
		mvc.perform(contract("create", code, end.toString(), "", "0.006")).andExpect(redirectedUrl("list.jhtml"));
		// Only the second order is in that period with state 1 and this merchant. The first is on
		// end, the third has state 0, the fourth belongs to another merchant, and the fifth is two
		// days on.
		order(jdbc, merchantId, end + " 10:00:00", 1, 1, "100.00", "20.00");
		order(jdbc, merchantId, next + " 08:00:00", 1, 1, "30.00", "5.00");
		order(jdbc, merchantId, next + " 11:00:00", 0, 1, "70.00", "0.00");
		order(jdbc, merchant(jdbc), next + " 09:00:00", 1, 1, "50.00", "0.00");
		order(jdbc, merchantId, end.plusDays(2) + " 08:00:00", 1, 1, "9.00", "0.00");
		// the period settled is the one after the last end, the day next: this merchant's prepaid order of 30, refund 5
		mvc.perform(get(BASE + "settlement.jhtml").session(session).param("merchantCode", code))
				.andExpect(content().string(containsString(next + "  至  " + next)));
		// executeSettlement reports in its text how many settlement rows it wrote.
		mvc.perform(get(BASE + "executeSettlement.jhtml").session(session).param("merchantCode", code))
				.andExpect(content().string(containsString("成功生成了 1 张结算单!")));

		Map<String, Object> s = jdbc.queryForMap("select * from yun_settlement where merchant_code = ?", code);
		assertEquals(next + " 00:00:00.0", s.get("start_date").toString());
		assertEquals(next + " 23:59:59.0", s.get("end_date").toString());
		assertEquals(0, s.get("settlement_status"));
		// Worked numbers: paid 30 minus refund 5 gives 25. The fee is 25 × 0.006 = 0.15, and the
		// amount is 25 × 0.994 = 24.85.
		BigDecimal pay = new BigDecimal("30");
		BigDecimal net = new BigDecimal("25");
		assertEquals(0, pay.compareTo((BigDecimal) s.get("payment_amount")));
		assertEquals(0, net.compareTo((BigDecimal) s.get("only_payment_amount")));
		assertEquals(0, net.multiply(new BigDecimal("0.006")).compareTo((BigDecimal) s.get("fee_amount")));
		assertEquals(0, net.multiply(new BigDecimal("0.994")).compareTo((BigDecimal) s.get("amount")));
		assertEquals(Long.valueOf(1), jdbc.queryForObject("select count(*) from yun_settlement_detail where settlement_id = ?",
				Long.class, s.get("id")));
		// The contract's last end moves to next 23:59:59, so the following run starts at end + 2.
		assertEquals(next + " 23:59:59.0", jdbc.queryForObject("select last_settlement_period_enddate from yun_settlement_contract where merchant_code = ?",
				Object.class, code).toString());

		// the next settlement takes the day after: no order of the first is settled again
		mvc.perform(get(BASE + "executeSettlement.jhtml").session(session).param("merchantCode", code))
				.andExpect(content().string(containsString("成功生成了 1 张结算单!")));
		// The second run settles only the 9.00 order on end + 2.
		assertEquals(0, new BigDecimal("9").compareTo(jdbc.queryForObject("select payment_amount from yun_settlement where merchant_code = ? order by id desc limit 1",
				BigDecimal.class, code)));
		// The self-join counts this merchant's orders from the first settlement that also appear
		// in another settlement; zero means no order was settled twice.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_settlement_detail a join yun_settlement_detail b on b.order_id = a.order_id"
				+ " join yun_settlement s on s.id = b.settlement_id where a.settlement_id = ? and s.merchant_code = ? and b.settlement_id <> a.settlement_id",
				Integer.class, s.get("id"), code));
	}

	@Test
	public void executeSettlementSkipsAContractNotYetDueAndAMerchantWithoutContract() throws Exception {
		String due = code(merchant(jdbc));
		// With the last end today, the next one-day period has not ended yet, so the run writes 0
		// settlements.
		mvc.perform(contract("create", due, LocalDate.now().toString(), "", "0.006")).andExpect(redirectedUrl("list.jhtml"));
		mvc.perform(get(BASE + "executeSettlement.jhtml").session(session).param("merchantCode", due)).andExpect(content().string(containsString("成功生成了 0 张结算单!")));
		// a contract with no last end is passed over; the merchant's next contract is still settled
		long twoContracts = merchant(jdbc);
		// One insert writes two contracts for one merchant. The first has a null last end and is
		// passed over; the second, ending 2016-03-01, still yields one settlement.
		jdbc.update("insert into yun_settlement_contract (merchant_code, merchant_id, settlement_period, specific_period, delay_period, period_of_validity,"
				+ " last_settlement_period_enddate, payment_days_flag, fee) values (?, ?, 1, 0, 0, ?, ?, 0, 0), (?, ?, 1, 0, 0, '2098-12-31', '2016-03-01', 0, 0)",
				code(twoContracts), twoContracts, "2099-12-31", null, code(twoContracts), twoContracts);
		mvc.perform(get(BASE + "executeSettlement.jhtml").session(session).param("merchantCode", code(twoContracts)))
				.andExpect(content().string(containsString("成功生成了 1 张结算单!")));
		// A merchant without any contract also gets 0. The final count confirms that neither this
		// merchant nor the not-yet-due one has a yun_settlement row.
		String none = code(merchant(jdbc));
		mvc.perform(get(BASE + "executeSettlement.jhtml").session(session).param("merchantCode", none)).andExpect(content().string(containsString("成功生成了 0 张结算单!")));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_settlement where merchant_code in (?, ?)", Integer.class, due, none));
	}

}
