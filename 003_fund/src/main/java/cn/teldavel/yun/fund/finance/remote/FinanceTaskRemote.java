package cn.teldavel.yun.fund.finance.remote;

/**
 * 供任务调用的量花接口
 */
public interface FinanceTaskRemote {
	
	/**
	 * 生产昨天的利息率
	 */
	void produceYesterdayFinanceRate();
	
	/**
	 * 生产昨天的账户金额
	 */
	void produceYesterdayFinance();
	
	/**
	 * 生产昨天的利息
	 */
	void produceYesterdayFinanceIncome();
}
