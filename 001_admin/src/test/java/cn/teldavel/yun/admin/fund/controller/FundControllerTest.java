/*
 * Tests the admin fund pages with a fresh signed-in session per test. It covers saving daily
 * interest rates for the balance and finance funds, the rules that refuse a rate, and the six
 * daily task buttons that turn the rates into yesterday's income. Rates are posted through
 * saveRate and read back from fund_rate_config. Tasks are posted through task, and their results
 * are read from fund_rate, fund_income and fund_account. The task test saves both rates first and
 * then runs, for each fund, the rate task, the amount task and the income task in that order.
 */
package cn.teldavel.yun.admin.fund.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.Matchers.hasProperty;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

public class FundControllerTest extends AdminTestBase {

	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = signIn();
	}

	/** Posts a rate form and checks the flash message it redirects back with. */
	private void saveRate(String fund, String min, String max, String message) throws Exception {
		// Every save redirects to set.jhtml whether accepted or refused, so only the flash
		// message's content tells the outcome.
		mvc.perform(post("/fund/" + fund + "/save.jhtml").session(session).param("minDailyRate", min).param("maxDailyRate", max))
				.andExpect(redirectedUrl("set.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is(message))));
	}

	private BigDecimal storedRate(String fund, String column) {
		// The column name is concatenated into the SQL; the callers here pass only min_daily_rate
		// or max_daily_rate.
		return jdbc.queryForObject("select " + column + " from fund_rate_config where fund = ?", BigDecimal.class, fund);
	}

	/**
	 * Balance takes a single rate (min equal to max) while finance takes a range. Each set page
	 * shows the stored rate and admin as the operator.
	 */
	@Test
	public void ratesAreSavedAndShown() throws Exception {
		saveRate("balance", "0.0004", "0.0004", "日利率设置成功");
		assertEquals(0, new BigDecimal("0.0004").compareTo(storedRate("balance", "max_daily_rate")));
		mvc.perform(get("/fund/balance/set.jhtml").session(session))
				.andExpect(model().attribute("balanceRateConfig", hasProperty("opName", is("admin"))))
				.andExpect(content().string(containsString("<td>0.0004</td>")));

		saveRate("finance", "0.0003", "0.0007", "日利率设置成功");
		assertEquals(0, new BigDecimal("0.0003").compareTo(storedRate("finance", "min_daily_rate")));
		assertEquals(0, new BigDecimal("0.0007").compareTo(storedRate("finance", "max_daily_rate")));
		mvc.perform(get("/fund/finance/set.jhtml").session(session))
				.andExpect(model().attribute("financeRateConfig", hasProperty("opName", is("admin"))))
				.andExpect(content().string(containsString("<td>0.0007</td>")));
	}

	@Test
	public void refusedRatesKeepTheSetting() throws Exception {
		// Rules shown for balance: min and max must match, each must be below 0.001, and an empty
		// field is refused. None of the refused posts changes the stored 0.0005.
		saveRate("balance", "0.0005", "0.0005", "日利率设置成功");
		// 0.0005 and 0.00050 are equal in value yet refused as unequal, so the balance check is
		// sensitive to how the number is written.
		saveRate("balance", "0.0005", "0.00050", "最小日利率必须与最大日利率相等");
		saveRate("balance", "0.0011", "0.0011", "日利率设置必须少于0.001");
		saveRate("balance", "", "0.0005", "最小或最大日利率设置不正确");
		assertEquals(0, new BigDecimal("0.0005").compareTo(storedRate("balance", "min_daily_rate")));

		// Finance rules: min must be strictly below max, so 0.0006 with 0.0006 is refused, and a
		// max of 0.002 alone is enough to refuse the pair. The stored range 0.0002 to 0.0006
		// survives all three refusals.
		saveRate("finance", "0.0002", "0.0006", "日利率设置成功");
		saveRate("finance", "0.0006", "0.0006", "最小日利率设置必须少于最大日利率");
		saveRate("finance", "0.002", "0.003", "日利率设置必须少于0.001");
		saveRate("finance", "0.0002", "0.002", "日利率设置必须少于0.001");
		assertEquals(0, new BigDecimal("0.0002").compareTo(storedRate("finance", "min_daily_rate")));
		assertEquals(0, new BigDecimal("0.0006").compareTo(storedRate("finance", "max_daily_rate")));
	}

	/** Runs one task button and checks its reply. */
	private void task(String name, String message) throws Exception {
		// The reply is JSON, checked by matching its "content" field as text.
		mvc.perform(post("/fund/task/" + name + ".jhtml").session(session))
				.andExpect(content().string(containsString("\"content\":\"" + message + "\"")));
	}

	@Test
	public void dailyTasksPayYesterdaysIncome() throws Exception {
		// 136 followed by the last eight digits of nanoTime, zero-padded, gives an 11-digit
		// mobile. The asset number also uses nanoTime to stay distinct between runs.
		String mobile = String.format("136%08d", System.nanoTime() % 100000000);
		String assetNo = "T" + System.nanoTime();
		jdbc.update("insert into yun_member (mobile, create_date) values (?, now())", mobile);
		long memberId = jdbc.queryForObject("select id from yun_member where mobile = ?", Long.class, mobile);
		jdbc.update("insert into yun_member_asset (member_id, asset_no) values (?, ?)", memberId, assetNo);
		// The account is dated two days back, before yesterday, and holds balance 1000 and finance
		// 2000, the amounts the income check multiplies.
		jdbc.update("insert into fund_account (member_account, balance_account, balance_amount, finance_amount, create_date)"
				+ " values (?, ?, 1000, 2000, now() - interval 2 day)", String.valueOf(memberId), assetNo);
		saveRate("balance", "0.0005", "0.0005", "日利率设置成功");
		saveRate("finance", "0.0002", "0.0006", "日利率设置成功");

		// For each fund the order is rate, then amount, then income; the check below derives the
		// income from yesterday's stored rate and the account amount.
		task("produceYesterdayBalanceRate", "生成昨日消费余额利率成功");
		task("produceYesterdayBalance", "生成昨日消费余额成功");
		task("produceYesterdayBalanceIncome", "生成昨日消费余额收益成功");
		task("produceYesterdayFinanceRate", "生成昨日理财余额利率成功");
		task("produceYesterdayFinance", "生成昨日理财余额成功");
		task("produceYesterdayFinanceIncome", "生成昨日理财余额收益成功");

		String sql = "select i.income_amount from fund_income i join fund_account a on a.id = i.account_id"
				+ " where i.fund = ? and a.balance_account = ? and i.income_date = curdate() - interval 1 day";
		// Each fund's income must equal amount times yesterday's stored rate, cut to two decimals.
		// For balance, 1000 × 0.0005 = 0.50. Finance's rate may be anywhere from 0.0002 to 0.0006,
		// so it is read from fund_rate; a rate of 0.00037, for example, would give 2000 × 0.00037
		// = 0.74.
		for (String fund : new String[] { "balance", "finance" }) {
			BigDecimal rate = jdbc.queryForObject("select daily_rate from fund_rate where fund = ? and day_date = curdate() - interval 1 day",
					BigDecimal.class, fund);
			BigDecimal amount = new BigDecimal(fund.equals("balance") ? 1000 : 2000);
			// assertEquals on BigDecimal also compares scale, so the stored income must carry two
			// decimals like the expected value.
			assertEquals(amount.multiply(rate).setScale(2, RoundingMode.DOWN), jdbc.queryForObject(sql, BigDecimal.class, fund, assetNo));
		}
		Map<String, Object> account = jdbc.queryForMap("select balance_amount, finance_amount from fund_account where balance_account = ?", assetNo);
		BigDecimal balanceIncome = jdbc.queryForObject(sql, BigDecimal.class, "balance", assetNo);
		// The balance income is added to balance_amount, for example 1000 + 0.50 = 1000.50.
		assertEquals(new BigDecimal("1000").add(balanceIncome), account.get("balance_amount"));

		// The member's asset page labels yesterday's balance income with the date followed by
		// 余额收益, and its balance page holds that one row.
		MvcResult result = mvc.perform(get("/member/member/assetList.jhtml").session(session).param("memberId", String.valueOf(memberId)))
				.andExpect(content().string(containsString(LocalDate.now().minusDays(1) + "余额收益"))).andReturn();
		Page<?> balance = (Page<?>) result.getModelAndView().getModel().get("balance");
		assertEquals(1, balance.getTotal());
		assertEquals(balanceIncome, ((BalanceIncomdeVO) balance.getContent().get(0)).getIncomeAmount());
	}
}
