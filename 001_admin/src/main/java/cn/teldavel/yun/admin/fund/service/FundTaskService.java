/*
 * Contract for triggering six jobs that produce yesterday's finance and balance rates, records and
 * income.
 */
package cn.teldavel.yun.admin.fund.service;

public interface FundTaskService {

	void produceYesterdayFinanceRate() ;

	public void produceYesterdayFinance() ;

	public void produceYesterdayFinanceIncome() ;

	public void produceYesterdayBalanceRate() ;

	public void produceYesterdayBalance() ;

	public void produceYesterdayBalanceIncome() ;

}
