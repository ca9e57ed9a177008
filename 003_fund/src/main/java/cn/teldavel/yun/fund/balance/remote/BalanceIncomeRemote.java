package cn.teldavel.yun.fund.balance.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;

import java.util.List;
import java.util.Map;

/**
 * Description: <余额收益远程接口>
 */
public interface BalanceIncomeRemote {

    /**
     * 分页查询余额收益
     *
     * @param param
     * @return
     */
    public Page<BalanceIncomdeVO> queryBalanceIncomdeVOForPage(Map<String, String> param);

    /**
     * 获取最近1个月的余额收益
     *
     * @param param
     * @return
     */
    public List<BalanceIncomdeVO> getLastMonthBalanceIncomdes(Map<String, String> param);

}
