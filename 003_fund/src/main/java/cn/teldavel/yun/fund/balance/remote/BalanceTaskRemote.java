package cn.teldavel.yun.fund.balance.remote;

/**
 * Description: <余额任务远程接口>
 */
public interface BalanceTaskRemote {

    /**
     * 生产昨日的利率
     *
     */
    public void produceYesterdayBalanceRate();

    /**
     * 生产昨日的余额信息
     *
     * @return void
     */
    public void produceYesterdayBalance();


    /**
     * 生产昨日的余额收益
     *
     * @return void
     */
    public void produceYesterdayBalanceIncome();

}
