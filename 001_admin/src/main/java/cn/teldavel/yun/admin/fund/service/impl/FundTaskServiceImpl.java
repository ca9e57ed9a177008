/*
 * Forwards six yesterday-production jobs to two remote task services. The three finance jobs go to
 * the finance task remote and the three balance jobs go to the balance task remote. Each method is
 * a single pass-through call with no return value, so this class does not enforce any order among
 * the rate, record and income jobs.
 */
package cn.teldavel.yun.admin.fund.service.impl;

import cn.teldavel.yun.admin.fund.service.FundTaskService;
import cn.teldavel.yun.fund.balance.remote.BalanceTaskRemote;
import cn.teldavel.yun.fund.finance.remote.FinanceTaskRemote;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("fundTaskServiceImpl")
public class FundTaskServiceImpl implements FundTaskService {



    /**
     * Handles the finance rate, record and income jobs.
     */
    @Resource(name = "financeTaskRemoteProxy")
    private FinanceTaskRemote financeTaskRemote;


    /**
     * Handles the balance rate, record and income jobs.
     */
    @Resource(name = "balanceTaskRemoteProxy")
    private BalanceTaskRemote balanceTaskRemote;



    @Override
    public void produceYesterdayFinanceRate() {
        financeTaskRemote.produceYesterdayFinanceRate();
    }

    @Override
    public void produceYesterdayFinance() {
        financeTaskRemote.produceYesterdayFinance();
    }

    @Override
    public void produceYesterdayFinanceIncome() {
        financeTaskRemote.produceYesterdayFinanceIncome();
    }

    @Override
    public void produceYesterdayBalanceRate()  {
        balanceTaskRemote.produceYesterdayBalanceRate();
    }

    @Override
    public void produceYesterdayBalance() {
        balanceTaskRemote.produceYesterdayBalance();
    }

    @Override
    public void produceYesterdayBalanceIncome() {
        balanceTaskRemote.produceYesterdayBalanceIncome();
    }

}
