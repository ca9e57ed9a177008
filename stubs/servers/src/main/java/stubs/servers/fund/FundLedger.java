// Replacement of an outside server, in process: the fund server (balance and finance accounts of the members): its ledger, kept in the fund_* tables of stubs.sql.
package stubs.servers.fund;

import cn.teldavel.basic.model.Page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Accounts, bills, rates and incomes of the two funds. Callers run it inside their transaction.
 */
public class FundLedger {

	/** The two funds of an account; the column names are fixed here, never taken from a request. */
	public enum Fund {
		balance("balance_amount", "balacne_amount", "余额"), finance("finance_amount", "finance_amount", "量花");

		/** Amount column of fund_account. */
		final String column;

		/** Label the income VO's amount property is read from. */
		final String amountLabel;

		final String title;

		private Fund(String column, String amountLabel, String title) {
			this.column = column;
			this.amountLabel = amountLabel;
			this.title = title;
		}
	}

	private static final BigDecimal DAYS_OF_YEAR = new BigDecimal(365);

	private NamedParameterJdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/** The account of a member account, or null. */
	public Map<String, Object> findAccount(String memberAccount) {
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM fund_account WHERE member_account = :m",
				params("m", memberAccount));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * The account of a member account, opened when absent: under the given balance account, or
	 * under a new number when it is blank. A given balance account must be the member's.
	 */
	public Map<String, Object> open(String memberAccount, String balanceAccount) {
		Map<String, Object> account = findAccount(memberAccount);
		if (account == null) {
			boolean numbered = balanceAccount == null || balanceAccount.trim().isEmpty();
			MapSqlParameterSource source = new MapSqlParameterSource("m", memberAccount)
					.addValue("b", numbered ? "new-" + memberAccount : balanceAccount).addValue("now", new java.util.Date());
			KeyHolder key = new GeneratedKeyHolder();
			jdbc.update("INSERT INTO fund_account (member_account, balance_account, create_date) VALUES (:m, :b, :now)",
					source, key, new String[] { "id" });
			if (numbered) {
				// A letter in front keeps the number a text when it is typed into a spreadsheet.
				jdbc.update("UPDATE fund_account SET balance_account = :b WHERE id = :id",
						params("b", String.format("ZJ%012d", key.getKey().longValue()), "id", key.getKey().longValue()));
			}
			account = findAccount(memberAccount);
		}
		if (balanceAccount != null && !balanceAccount.trim().isEmpty()
				&& !balanceAccount.equals(account.get("balance_account"))) {
			throw new IllegalStateException("资金账户" + balanceAccount + "不属于会员" + memberAccount);
		}
		return account;
	}

	/** Adds the amount to the fund and books the trade. */
	public void credit(Fund fund, Map<String, Object> account, BigDecimal amount, String tradeType, String outTradeNo,
			String content, String operator) {
		jdbc.update("UPDATE fund_account SET " + fund.column + " = " + fund.column + " + :amount WHERE id = :id",
				params("amount", amount, "id", account.get("id")));
		book(fund, account, amount, tradeType, outTradeNo, content, operator);
	}

	/**
	 * Takes the amount from the finance fund and books the trade. A frozen amount is taken out of
	 * the freeze too; otherwise only the unfrozen part may be drawn.
	 *
	 * @return false when the account holds too little, nothing is changed then
	 */
	public boolean debitFinance(Map<String, Object> account, BigDecimal amount, boolean frozen, String tradeType,
			String outTradeNo, String content, String operator) {
		String sql = frozen
				? "UPDATE fund_account SET finance_amount = finance_amount - :amount, freeze_amount = GREATEST(freeze_amount - :amount, 0) WHERE id = :id AND finance_amount >= :amount"
				: "UPDATE fund_account SET finance_amount = finance_amount - :amount WHERE id = :id AND finance_amount - freeze_amount >= :amount";
		if (jdbc.update(sql, params("amount", amount, "id", account.get("id"))) != 1) {
			return false;
		}
		book(Fund.finance, account, amount.negate(), tradeType, outTradeNo, content, operator);
		return true;
	}

	/** Releases a frozen finance amount. */
	public void unfreeze(Map<String, Object> account, BigDecimal amount) {
		jdbc.update("UPDATE fund_account SET freeze_amount = GREATEST(freeze_amount - :amount, 0) WHERE id = :id",
				params("amount", amount, "id", account.get("id")));
	}

	private void book(Fund fund, Map<String, Object> account, BigDecimal amount, String tradeType, String outTradeNo,
			String content, String operator) {
		jdbc.update("INSERT INTO fund_bill (account_id, fund, trade_type, out_trade_no, amount, content, operator, create_date)"
				+ " VALUES (:accountId, :fund, :tradeType, :outTradeNo, :amount, :content, :operator, :now)",
				params("accountId", account.get("id"), "fund", fund.name(), "tradeType", tradeType, "outTradeNo", outTradeNo,
						"amount", amount, "content", content, "operator", operator, "now", new java.util.Date()));
	}

	/** Sum of the incomes paid to the account, for all days or for one day (null = all). */
	public BigDecimal income(Fund fund, Object accountId, LocalDate day) {
		BigDecimal sum = jdbc.queryForObject("SELECT IFNULL(SUM(income_amount), 0) FROM fund_income WHERE fund = :fund"
				+ " AND account_id = :id" + (day != null ? " AND income_date = :day" : ""),
				params("fund", fund.name(), "id", accountId, "day", day != null ? Date.valueOf(day) : null), BigDecimal.class);
		return sum.setScale(2, RoundingMode.HALF_UP);
	}

	/** The latest seven-day rate of the fund, or null before the first rate. */
	public BigDecimal latestSevenDayRate(Fund fund) {
		List<BigDecimal> rates = jdbc.queryForList(
				"SELECT seven_day_rate FROM fund_rate WHERE fund = :fund ORDER BY day_date DESC LIMIT 1",
				params("fund", fund.name()), BigDecimal.class);
		return rates.isEmpty() ? null : rates.get(0);
	}

	/** Stores the rate bounds of the fund; both must be positive numbers, min not above max. */
	public String configRate(Fund fund, String min, String max, String opId, String opName) {
		BigDecimal minRate;
		BigDecimal maxRate;
		try {
			minRate = new BigDecimal(min.trim());
			maxRate = new BigDecimal(max.trim());
		} catch (RuntimeException e) {
			return "日利率格式不正确";
		}
		if (minRate.signum() <= 0 || minRate.compareTo(maxRate) > 0) {
			return "日利率须大于0，且最小日利率不能大于最大日利率";
		}
		jdbc.update("INSERT INTO fund_rate_config (fund, min_daily_rate, max_daily_rate, op_id, op_name, modify_date)"
				+ " VALUES (:fund, :min, :max, :opId, :opName, :now) ON DUPLICATE KEY UPDATE min_daily_rate = :min,"
				+ " max_daily_rate = :max, op_id = :opId, op_name = :opName, modify_date = :now",
				params("fund", fund.name(), "min", minRate, "max", maxRate, "opId",
						opId == null || !opId.matches("\\d+") ? null : Long.valueOf(opId), "opName", opName, "now",
						new java.util.Date()));
		return null;
	}

	/** The rate config of the fund mapped to the given VO type, or null when none is stored. */
	public <E> E rateConfig(Fund fund, Class<E> type) {
		List<E> rows = jdbc.query("SELECT min_daily_rate, max_daily_rate, op_id, op_name,"
				+ " DATE_FORMAT(modify_date, '%Y-%m-%d %H:%i:%s') modify_date FROM fund_rate_config WHERE fund = :fund",
				params("fund", fund.name()), BeanPropertyRowMapper.newInstance(type));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * Yesterday's rate: the middle of the configured bounds; the seven-day rate is the mean of the
	 * last seven daily rates a year. A rate once made stays.
	 */
	public void produceRate(Fund fund) {
		Map<String, Object> config = jdbc.queryForList("SELECT * FROM fund_rate_config WHERE fund = :fund",
				params("fund", fund.name())).stream().findFirst().orElseThrow(
						() -> new IllegalStateException("未配置" + fund.title + "日利率"));
		LocalDate day = LocalDate.now().minusDays(1);
		BigDecimal daily = ((BigDecimal) config.get("min_daily_rate")).add((BigDecimal) config.get("max_daily_rate"))
				.divide(new BigDecimal(2), 8, RoundingMode.HALF_UP);
		List<BigDecimal> earlier = jdbc.queryForList("SELECT daily_rate FROM fund_rate WHERE fund = :fund"
				+ " AND day_date BETWEEN :from AND :to", params("fund", fund.name(), "from",
						Date.valueOf(day.minusDays(6)), "to", Date.valueOf(day.minusDays(1))), BigDecimal.class);
		BigDecimal sum = earlier.stream().reduce(daily, BigDecimal::add);
		BigDecimal sevenDay = sum.multiply(DAYS_OF_YEAR).divide(new BigDecimal(earlier.size() + 1), 8, RoundingMode.HALF_UP);
		jdbc.update("INSERT IGNORE INTO fund_rate (fund, day_date, daily_rate, seven_day_rate, year_rate)"
				+ " VALUES (:fund, :day, :daily, :sevenDay, :year)", params("fund", fund.name(), "day", Date.valueOf(day),
						"daily", daily, "sevenDay", sevenDay, "year", daily.multiply(DAYS_OF_YEAR)));
	}

	/** Notes each account's amount at the end of yesterday (accounts opened before today). */
	public void produceAmounts(Fund fund) {
		LocalDate today = LocalDate.now();
		jdbc.update("INSERT IGNORE INTO fund_income (fund, account_id, income_date, amount) SELECT :fund, id, :day, "
				+ fund.column + " FROM fund_account WHERE create_date < :today"
				+ (fund == Fund.finance ? " AND finance_enabled = 1" : ""),
				params("fund", fund.name(), "day", Date.valueOf(today.minusDays(1)), "today", Date.valueOf(today)));
	}

	/** Pays yesterday's income (noted amount × yesterday's daily rate) to each account once. */
	public void produceIncome(Fund fund) {
		LocalDate day = LocalDate.now().minusDays(1);
		Map<String, Object> dayParams = params("fund", fund.name(), "day", Date.valueOf(day), "today",
				Date.valueOf(day.plusDays(1)));
		List<BigDecimal> rates = jdbc.queryForList("SELECT daily_rate FROM fund_rate WHERE fund = :fund AND day_date = :day",
				dayParams, BigDecimal.class);
		if (rates.isEmpty()) {
			throw new IllegalStateException("昨日" + fund.title + "利率尚未生成");
		}
		List<Map<String, Object>> rows = jdbc.queryForList(
				"SELECT id, account_id, amount, income_amount FROM fund_income WHERE fund = :fund AND income_date = :day",
				dayParams);
		if (rows.isEmpty() && jdbc.queryForObject("SELECT COUNT(*) FROM fund_account WHERE create_date < :today",
				dayParams, Integer.class) > 0) {
			throw new IllegalStateException("昨日" + fund.title + "金额尚未生成");
		}
		String date = day.toString();
		for (Map<String, Object> row : rows) {
			if (row.get("income_amount") != null) {
				continue;
			}
			BigDecimal income = ((BigDecimal) row.get("amount")).multiply(rates.get(0)).setScale(2, RoundingMode.DOWN);
			Map<String, Object> p = params("id", row.get("id"), "rate", rates.get(0), "income", income, "tradeNo",
					fund.name().substring(0, 1).toUpperCase() + date.replace("-", "") + row.get("account_id"), "content",
					date + fund.title + "收益", "accountId", row.get("account_id"));
			if (jdbc.update("UPDATE fund_income SET daily_rate = :rate, income_amount = :income, trade_no = :tradeNo,"
					+ " content = :content WHERE id = :id AND income_amount IS NULL", p) == 1) {
				jdbc.update("UPDATE fund_account SET " + fund.column + " = " + fund.column + " + :income WHERE id = :accountId", p);
			}
		}
	}

	/**
	 * Paid incomes of an account (by member_account and/or balance_account), newest first, paged by
	 * page_no (default 1) and page_size (default 10).
	 */
	public <E> Page<E> incomePage(Fund fund, Map<String, String> request, Class<E> type) {
		String member = request.get("member_account");
		String balance = request.get("balance_account");
		int pageNo = number(request.get("page_no"), 1);
		int pageSize = number(request.get("page_size"), 10);
		if (isBlank(member) && isBlank(balance)) {
			return new Page<E>(null, 0, pageNo, pageSize);
		}
		String from = " FROM fund_income i JOIN fund_account a ON a.id = i.account_id WHERE i.fund = :fund"
				+ " AND i.income_amount IS NOT NULL" + (isBlank(member) ? "" : " AND a.member_account = :member")
				+ (isBlank(balance) ? "" : " AND a.balance_account = :balance");
		Map<String, Object> p = params("fund", fund.name(), "member", member, "balance", balance, "count", pageSize,
				"offset", (pageNo - 1) * pageSize);
		long total = jdbc.queryForObject("SELECT COUNT(*)" + from, p, Long.class);
		List<E> content = jdbc.query("SELECT DATE_FORMAT(i.income_date, '%Y-%m-%d') income_date, i.amount "
				+ fund.amountLabel + ", i.daily_rate, i.income_amount, i.content, i.trade_no, i.account_id balance_id" + from
				+ " ORDER BY i.income_date DESC, i.id DESC LIMIT :count OFFSET :offset", p,
				BeanPropertyRowMapper.newInstance(type));
		return new Page<E>(content, total, pageNo, pageSize);
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static int number(String s, int fallback) {
		return s != null && s.trim().matches("\\d{1,9}") && Integer.parseInt(s.trim()) > 0 ? Integer.parseInt(s.trim()) : fallback;
	}

	/** A parameter map of name/value pairs. */
	static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
