// Replacement of an outside server, in process: the fund server behind 003_fund's remotes (accounts, balance and finance incomes, rates and daily tasks), over the FundLedger.
package stubs.servers.fund;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.ReqRemoteParamConstant;
import cn.teldavel.yun.fund.account.remote.AccountRemote;
import cn.teldavel.yun.fund.account.vo.AccountVO;
import cn.teldavel.yun.fund.account.vo.BalanceVO;
import cn.teldavel.yun.fund.account.vo.FinanceVO;
import cn.teldavel.yun.fund.balance.enums.BalanceErrorCodeEnum;
import cn.teldavel.yun.fund.balance.remote.BalanceIncomeRemote;
import cn.teldavel.yun.fund.balance.remote.BalanceRateRemote;
import cn.teldavel.yun.fund.balance.remote.BalanceTaskRemote;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;
import cn.teldavel.yun.fund.balance.vo.BalanceRateConfigVO;
import cn.teldavel.yun.fund.balance.vo.BalanceRateVO;
import cn.teldavel.yun.fund.finance.remote.FinanceIncomeRemote;
import cn.teldavel.yun.fund.finance.remote.FinanceRateRemote;
import cn.teldavel.yun.fund.finance.remote.FinanceTaskRemote;
import cn.teldavel.yun.fund.finance.vo.FinanceIncomdeVO;
import cn.teldavel.yun.fund.finance.vo.FinanceRateConfigVO;
import cn.teldavel.yun.fund.finance.vo.FinanceRateVO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import stubs.servers.fund.FundLedger.Fund;

@Transactional
public class FundServerStandIn implements AccountRemote, BalanceIncomeRemote, BalanceRateRemote, BalanceTaskRemote,
		FinanceIncomeRemote, FinanceRateRemote, FinanceTaskRemote {

	@Autowired
	private FundLedger ledger;

	/**
	 * The account of member_account; opened under balance_account when the fund server has none
	 * yet. Null when member_account is missing or balance_account is not the member's.
	 */
	@Override
	public AccountVO query(Map<String, String> reqParamMap) {
		String memberAccount = reqParamMap.get(ReqRemoteParamConstant.MEMBER_ACCOUNT);
		String balanceAccount = reqParamMap.get(ReqRemoteParamConstant.BALANCE_ACCOUNT);
		if (memberAccount == null) {
			return null;
		}
		Map<String, Object> account = ledger.findAccount(memberAccount);
		if (account == null && balanceAccount != null) {
			account = ledger.open(memberAccount, balanceAccount);
		}
		if (account == null || balanceAccount != null && !balanceAccount.equals(account.get("balance_account"))) {
			return null;
		}
		return toAccountVO(account);
	}

	/** Opens the account of member_account under a new balance account, or returns the one it has. */
	@Override
	public AccountVO init(Map<String, String> reqParamMap) {
		String memberAccount = reqParamMap.get(ReqRemoteParamConstant.MEMBER_ACCOUNT);
		if (memberAccount == null || memberAccount.trim().isEmpty()) {
			throw new IllegalArgumentException(BalanceErrorCodeEnum.MEMBER_ACCOUNT_ERROR.getCodeName());
		}
		return toAccountVO(ledger.open(memberAccount, null));
	}

	private AccountVO toAccountVO(Map<String, Object> account) {
		Object id = account.get("id");
		BalanceVO balance = new BalanceVO();
		balance.setBalanceAmount(((BigDecimal) account.get("balance_amount")).toPlainString());
		balance.setTotalIncomeAmount(ledger.income(Fund.balance, id, null).toPlainString());
		// The stand-in books no cashback trades.
		balance.setTotalCashbackAmount(BigDecimal.ZERO.setScale(2).toPlainString());
		FinanceVO finance = new FinanceVO();
		BigDecimal financeAmount = (BigDecimal) account.get("finance_amount");
		BigDecimal freezeAmount = (BigDecimal) account.get("freeze_amount");
		finance.setIsEnabled(Boolean.TRUE.equals(account.get("finance_enabled"))
				|| Integer.valueOf(1).equals(account.get("finance_enabled")));
		finance.setFinanceAmount(financeAmount);
		finance.setFreezeAmount(freezeAmount);
		finance.setActualAmount(financeAmount.subtract(freezeAmount));
		finance.setYesterdayIncomeAmount(ledger.income(Fund.finance, id, LocalDate.now().minusDays(1)));
		finance.setTotalIncomeAmount(ledger.income(Fund.finance, id, null));
		finance.setSevenDayRate(ledger.latestSevenDayRate(Fund.finance));
		AccountVO vo = new AccountVO();
		vo.setMemberAccount((String) account.get("member_account"));
		vo.setBalanceAccount((String) account.get("balance_account"));
		vo.setBalanceVO(balance);
		vo.setFinanceVO(finance);
		return vo;
	}

	@Override
	public Page<BalanceIncomdeVO> queryBalanceIncomdeVOForPage(Map<String, String> param) {
		return ledger.incomePage(Fund.balance, param, BalanceIncomdeVO.class);
	}

	@Override
	public Page<FinanceIncomdeVO> queryFinanceIncomdeVOForPage(Map<String, String> paramMap) {
		return ledger.incomePage(Fund.finance, paramMap, FinanceIncomdeVO.class);
	}

	@Override
	public Message configBalanceRate(Map<String, String> paramMap) {
		return configRate(Fund.balance, paramMap);
	}

	@Override
	public Message configFinanceRate(Map<String, String> paramMap) {
		return configRate(Fund.finance, paramMap);
	}

	private Message configRate(Fund fund, Map<String, String> paramMap) {
		String error = ledger.configRate(fund, paramMap.get(ReqRemoteParamConstant.MIN_DAILY_RATE),
				paramMap.get(ReqRemoteParamConstant.MAX_DAILY_RATE), paramMap.get(ReqRemoteParamConstant.OP_ID),
				paramMap.get(ReqRemoteParamConstant.OP_NAME));
		return error == null ? Message.success("日利率设置成功") : Message.error(error);
	}

	@Override
	@Transactional(readOnly = true)
	public BalanceRateConfigVO getBalanceRateConfigVO() {
		return ledger.rateConfig(Fund.balance, BalanceRateConfigVO.class);
	}

	@Override
	@Transactional(readOnly = true)
	public FinanceRateConfigVO getFinanceRateConfigVO() {
		return ledger.rateConfig(Fund.finance, FinanceRateConfigVO.class);
	}

	@Override
	public void produceYesterdayBalanceRate() {
		ledger.produceRate(Fund.balance);
	}

	@Override
	public void produceYesterdayBalance() {
		ledger.produceAmounts(Fund.balance);
	}

	@Override
	public void produceYesterdayBalanceIncome() {
		ledger.produceIncome(Fund.balance);
	}

	@Override
	public void produceYesterdayFinanceRate() {
		ledger.produceRate(Fund.finance);
	}

	@Override
	public void produceYesterdayFinance() {
		ledger.produceAmounts(Fund.finance);
	}

	@Override
	public void produceYesterdayFinanceIncome() {
		ledger.produceIncome(Fund.finance);
	}

	@Override
	public List<BalanceIncomdeVO> getLastMonthBalanceIncomdes(Map<String, String> param) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<BalanceRateVO> getLastMonthBalanceRate() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<FinanceIncomdeVO> getLastMonthFinanceIncomdes(Map<String, String> paramMap) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<FinanceRateVO> getLastMonthFinanceRate() {
		throw new UnsupportedOperationException();
	}
}
