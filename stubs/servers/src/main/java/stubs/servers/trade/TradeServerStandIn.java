// Replacement of an outside server, in process: the trade server behind RechargeRemote and FinanceRemote: works on the product's recharge, salary and withdrawal tables and books the money in the fund server's ledger.
package stubs.servers.trade;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.balance.enums.BalanceTradeTypeEnum;
import cn.teldavel.yun.fund.finance.enums.FinanceTradeTypeEnum;
import cn.teldavel.yun.remote.trade.FinanceRemote;
import cn.teldavel.yun.remote.trade.RechargeRemote;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import stubs.servers.fund.FundLedger;
import stubs.servers.fund.FundLedger.Fund;

/**
 * Status codes are those of the product's RechargeStatus (2 待处理, 3 已完成) and
 * WithdrawalPlanStatus (0 已申请, 1 提款中, 2 提款成功, -1 提款失败); a withdrawal plan's with_type is 0
 * for a cash code and 1 for a bank transfer.
 */
@Transactional
public class TradeServerStandIn implements RechargeRemote, FinanceRemote {

	private static final int RECHARGE_FAIL = 2;

	private static final int RECHARGE_SUCCESS = 3;

	private static final int PLAN_APPLY = 0;

	private static final int PLAN_HANDLE = 1;

	private static final int PLAN_SUCCESS = 2;

	private static final int PLAN_FAIL = -1;

	private NamedParameterJdbcTemplate jdbc;

	@Autowired
	private FundLedger ledger;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/** Credits a pending (待处理) recharge order to the member's balance and completes it. */
	@Override
	public Message reaudit(Map<String, Object> paramMap) {
		List<Map<String, Object>> orders = jdbc.queryForList(
				"SELECT id, member_id, amount, order_status FROM yun_recharge_order WHERE order_sn = :orderSn", paramMap);
		if (orders.isEmpty()) {
			return Message.error("充值订单不存在");
		}
		Map<String, Object> order = orders.get(0);
		if (number(order.get("order_status")) != RECHARGE_FAIL) {
			return Message.error("只有待处理的充值订单才能重新处理");
		}
		Map<String, Object> account = memberAccount(order.get("member_id"));
		if (account == null) {
			return Message.error("会员资金账户不存在");
		}
		if (jdbc.update("UPDATE yun_recharge_order SET order_status = :done, modify_date = :now WHERE id = :id AND order_status = :pending",
				params("done", RECHARGE_SUCCESS, "now", new Date(), "id", order.get("id"), "pending", RECHARGE_FAIL)) != 1) {
			return Message.error("该充值订单已被处理");
		}
		String orderSn = (String) paramMap.get("orderSn");
		ledger.credit(Fund.balance, account, (BigDecimal) order.get("amount"), BalanceTradeTypeEnum.RECHARGE.getCode(),
				orderSn, "充值订单" + orderSn + "重新处理", string(paramMap.get("auditerName")));
		return Message.success("充值订单处理成功");
	}

	/** Credits each bill of an audited, unpaid salary plan to the member's finance fund; failures are thrown. */
	@Override
	public Message salary(Map<String, Object> paramMap) {
		Map<String, Object> p = params("id", paramMap.get("salaryPlanId"));
		List<Map<String, Object>> plans = jdbc.queryForList("SELECT audit_status, plan_status FROM yun_salary_plan WHERE id = :id", p);
		if (plans.isEmpty()) {
			throw new IllegalArgumentException("工资计划不存在");
		}
		if (number(plans.get(0).get("plan_status")) == 1) {
			throw new IllegalStateException("该工资计划已发放");
		}
		if (number(plans.get(0).get("audit_status")) != 1) {
			throw new IllegalStateException("工资计划尚未审核");
		}
		List<Map<String, Object>> bills = jdbc.queryForList("SELECT id, member_id, account_no, real_name, salary_amount"
				+ " FROM yun_salary_bills WHERE plan_id = :id ORDER BY id", p);
		BigDecimal total = BigDecimal.ZERO;
		for (Map<String, Object> bill : bills) {
			if (bill.get("member_id") == null) {
				throw new IllegalStateException("工资单" + bill.get("id") + "没有会员");
			}
			Map<String, Object> account = ledger.open(bill.get("member_id").toString(), (String) bill.get("account_no"));
			BigDecimal amount = (BigDecimal) bill.get("salary_amount");
			try {
				ledger.credit(Fund.finance, account, amount, FinanceTradeTypeEnum.ADMIN.getCode(), "SB" + bill.get("id"),
						"工资计划" + paramMap.get("salaryPlanId") + "：" + bill.get("real_name"), string(paramMap.get("auditerName")));
			} catch (DuplicateKeyException e) {
				throw new IllegalStateException("工资单" + bill.get("id") + "已发放", e);
			}
			total = total.add(amount);
		}
		return Message.success("工资发放" + bills.size() + "笔，合计" + total.toPlainString() + "元");
	}

	/** A cash withdrawal code that is still applied for, with its member, asset and amount. */
	@Override
	@Transactional(readOnly = true)
	public Message getDrawCashPlan(Map<String, Object> paramMap) {
		Map<String, Object> plan = cashPlan(paramMap.get("serialNumber"));
		if (plan == null) {
			return Message.error("该提款码不存在或已失效");
		}
		return Message.success("提款码有效").addResult("memberId", plan.get("member_id"))
				.addResult("assetNo", plan.get("asset_no")).addResult("drawCashAmount", plan.get("draw_amount"));
	}

	/** Pays out a cash withdrawal code from the member's unfrozen finance amount. */
	@Override
	public Message drawCashCheck(Map<String, Object> paramMap) {
		Map<String, Object> plan = cashPlan(paramMap.get("serialNumber"));
		if (plan == null || !changePlan(plan, PLAN_APPLY, PLAN_SUCCESS)) {
			return Message.error("该提款码不存在或已失效");
		}
		Map<String, Object> account = ledger.open(plan.get("member_id").toString(), (String) plan.get("asset_no"));
		if (!ledger.debitFinance(account, (BigDecimal) plan.get("draw_amount"), false, FinanceTradeTypeEnum.CASH.getCode(),
				"WP" + plan.get("id"), "提款码" + paramMap.get("serialNumber") + "现金提款", string(paramMap.get("operator")))) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return Message.error("账户余额不足");
		}
		return Message.success("提款成功");
	}

	/**
	 * Records a bank transfer of a plan in 提款中: success takes the frozen amount out, failure
	 * releases it.
	 */
	@Override
	public Message dealTransferPlan(Map<String, Object> paramMap) {
		List<Map<String, Object>> plans = jdbc.queryForList("SELECT id, member_id, asset_no, draw_amount, with_type, plan_status"
				+ " FROM yun_withdrawal_plan WHERE id = :id", params("id", paramMap.get("drawPlanId")));
		if (plans.isEmpty()) {
			return Message.error("提款申请不存在");
		}
		Map<String, Object> plan = plans.get(0);
		if (number(plan.get("with_type")) != 1) {
			return Message.error("仅限银行转账的申请");
		}
		boolean success = number(paramMap.get("transferResult")) == 1;
		if (!changePlan(plan, PLAN_HANDLE, success ? PLAN_SUCCESS : PLAN_FAIL)) {
			return Message.error("非提款中状态不能处理转账结果");
		}
		Map<String, Object> account = ledger.open(plan.get("member_id").toString(), (String) plan.get("asset_no"));
		BigDecimal amount = (BigDecimal) plan.get("draw_amount");
		if (!success) {
			ledger.unfreeze(account, amount);
			return Message.success("转账失败已处理，冻结金额已退回");
		}
		if (!ledger.debitFinance(account, amount, true, FinanceTradeTypeEnum.CASH.getCode(), "WP" + plan.get("id"),
				"银行转账" + string(paramMap.get("transferSerial")) + "：" + string(paramMap.get("auditdesc")),
				string(paramMap.get("operator")))) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return Message.error("账户余额不足");
		}
		return Message.success("转账成功已处理");
	}

	private Map<String, Object> cashPlan(Object serialNumber) {
		List<Map<String, Object>> plans = jdbc.queryForList("SELECT id, member_id, asset_no, draw_amount FROM yun_withdrawal_plan"
				+ " WHERE serial_number = :sn AND with_type = 0 AND plan_status = :apply",
				params("sn", serialNumber, "apply", PLAN_APPLY));
		return plans.isEmpty() ? null : plans.get(0);
	}

	/** Moves the plan from one status to another; false when it is no longer in the first. */
	private boolean changePlan(Map<String, Object> plan, int from, int to) {
		return jdbc.update("UPDATE yun_withdrawal_plan SET plan_status = :to, modify_date = :now WHERE id = :id AND plan_status = :from",
				params("to", to, "now", new Date(), "id", plan.get("id"), "from", from)) == 1;
	}

	/** The fund account of a member, by the asset number the product keeps for it; null without one. */
	private Map<String, Object> memberAccount(Object memberId) {
		List<String> assetNos = jdbc.queryForList("SELECT asset_no FROM yun_member_asset WHERE member_id = :memberId",
				params("memberId", memberId), String.class);
		return assetNos.isEmpty() ? null : ledger.open(memberId.toString(), assetNos.get(0));
	}

	private static int number(Object value) {
		return value instanceof Number ? ((Number) value).intValue()
				: value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value == null ? Integer.MIN_VALUE : Integer.parseInt(value.toString().trim());
	}

	private static String string(Object value) {
		return value == null ? null : value.toString();
	}

	private static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
