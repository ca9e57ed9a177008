/*
 * Remote call that returns one page of balance bill records chosen by the parameters in a string
 * map.
 */
package cn.teldavel.yun.fund.balance.remote;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.balance.vo.BalanceBillVO;

import java.util.Map;

public interface BalanceBillRemote {

    /**
     * 分页查询余额账单
     *
     * @param param
     * @return
     */
    public Page<BalanceBillVO> queryBalanceBillVOForPage(Map<String, String> param);

}
