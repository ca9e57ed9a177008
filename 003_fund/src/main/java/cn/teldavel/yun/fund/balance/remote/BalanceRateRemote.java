package cn.teldavel.yun.fund.balance.remote;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.fund.balance.vo.BalanceRateConfigVO;
import cn.teldavel.yun.fund.balance.vo.BalanceRateVO;

import java.util.List;
import java.util.Map;

/**
 * Description: <余额利率远程接口>
 */
public interface BalanceRateRemote {

    /**
     * 获取最近1个月的余额利率
     *
     * @return
     */
    public List<BalanceRateVO> getLastMonthBalanceRate();

    /**
     * 配置余额利率
     *
     * @return
     */
    public Message configBalanceRate(Map<String, String> paramMap);

    /**
     * 查询余额利率配置
     *
     * @return
     */
    public BalanceRateConfigVO getBalanceRateConfigVO();

}
