/*
 * Checks the nightly settlement job in two ways: that it is registered to run work() at 01:00 each
 * day, and what one direct call of work() does to two merchants' settlement contracts. One
 * contract settles by period (payment_days_flag 0, no amount). The other starts only once
 * consumption reaches its amount (flag 1, amount 100). Both have settlement_period 1 and a last
 * period ending on a past day. Contracts and orders are seeded with SQL through
 * SettlementContactControllerTest's helpers, and results are read from yun_settlement,
 * yun_settlement_detail and the contract's last period end.
 */
package cn.teldavel.yun.admin.finance.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.admin.finance.controller.SettlementContactControllerTest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;

public class AutoGenerateSettlementJobTest extends AdminTestBase {

	/**
	 * Inserts a contract with insert ... select, so merchant_code and merchant_id come from the
	 * same yun_merchant row. The last period ends at 23:59:59 of end, validity runs to 2099-12-31,
	 * and a null amount is stored as null. Returns the merchant code, which the other helpers key
	 * on.
	 */
	private String contract(int paymentDaysFlag, String amount, LocalDate end) {
		String code = jdbc.queryForObject("select code from yun_merchant where id = ?", String.class, SettlementContactControllerTest.merchant(jdbc));
		jdbc.update("insert into yun_settlement_contract (create_date, merchant_code, merchant_id, settlement_period, specific_period, delay_period,"
				+ " period_of_validity, last_settlement_period_enddate, payment_days_flag, amount, fee) select now(), code, id, 1, 0, 0, '2099-12-31',"
				+ " ?, ?, ?, 0.006 from yun_merchant where code = ?", end + " 23:59:59", paymentDaysFlag, amount == null ? null : new BigDecimal(amount), code);
		return code;
	}

	private long id(String code) {
		return jdbc.queryForObject("select id from yun_merchant where code = ?", Long.class, code);
	}

	private String lastEnd(String code) {
		// Reads the column as Object and prints it with toString, so a timestamp comes back in the
		// "yyyy-MM-dd HH:mm:ss.0" form the asserts compare against.
		return jdbc.queryForObject("select last_settlement_period_enddate from yun_settlement_contract where merchant_code = ?", Object.class, code).toString();
	}

	@Test
	public void dailyRunSettlesDueDefaultContractsAndStartsAFirstConsumeContractOnceItsAmountIsReached() throws Exception {
		// Searches every ScheduledTaskHolder for a cron task with expression "0 0 1 * * ?" whose
		// target is the autoGenerateSettlementJob bean and whose method is work.
		boolean scheduled = false;
		for (ScheduledTaskHolder holder : context.getBeansOfType(ScheduledTaskHolder.class).values()) {
			for (ScheduledTask task : holder.getScheduledTasks()) {
				ScheduledMethodRunnable run = (ScheduledMethodRunnable) task.getTask().getRunnable();
				scheduled |= task.getTask() instanceof CronTask && "0 0 1 * * ?".equals(((CronTask) task.getTask()).getExpression())
						&& run.getTarget() == context.getBean("autoGenerateSettlementJob") && "work".equals(run.getMethod().getName());
			}
		}
		assertTrue("work() runs daily at 01:00", scheduled);

		LocalDate end = SettlementContactControllerTest.pastDay();
		String byPeriod = contract(0, null, end);
		String byAmount = contract(1, "100", end);
		SettlementContactControllerTest.merchant(jdbc); // newest, so run first: a merchant without contract is passed over
		// each merchant's order in its contract's last period; byPeriod's order of the period after it
		SettlementContactControllerTest.order(jdbc, id(byPeriod), end + " 10:00:00", 1, 1, "150.00", "10.00");
		// byAmount's single order of 120 reaches its threshold of 100, and that is what starts its
		// first period.
		SettlementContactControllerTest.order(jdbc, id(byAmount), end + " 11:00:00", 1, 1, "120.00", "0.00");
		SettlementContactControllerTest.order(jdbc, id(byPeriod), end.plusDays(1) + " 09:00:00", 1, 1, "40.00", "4.00");

		// Calls work directly instead of waiting for the schedule, so the asserts see the effect
		// of exactly one run.
		context.getBean("autoGenerateSettlementJob", AutoGenerateSettlementJob.class).work();

		// DEFAULT without amount: one settlement for its one order of the last period, over the period after it
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from yun_settlement where merchant_code = ?", Integer.class, byPeriod));
		Map<String, Object> first = jdbc.queryForMap("select * from yun_settlement where merchant_code = ? order by id limit 1", byPeriod);
		// The settlement starts at end+1 00:00:00. Its payment of 40 and refund of 4 equal the
		// order placed at 09:00 that day, while the 150 order on end itself lies before this
		// start.
		assertEquals(end.plusDays(1) + " 00:00:00.0", first.get("start_date").toString());
		assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) first.get("payment_amount")));
		assertEquals(0, new BigDecimal("4").compareTo((BigDecimal) first.get("refund_amount")));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from yun_settlement_detail where settlement_id = ?", Integer.class, first.get("id")));
		// The contract's last end moves forward by one day, to the end of the settled period.
		assertEquals(end.plusDays(1) + " 23:59:59.0", lastEnd(byPeriod));
		// FIRST_CONSUME with amount 100 reached: its period now ends today, nothing is due yet
		assertEquals(LocalDate.now() + " 23:59:59.0", lastEnd(byAmount));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_settlement where merchant_code = ?", Integer.class, byAmount));
	}

}
