/*
 * Data access for merchant settlements, offering paged queries and lookups of the latest
 * settlement date, a merchant's current settlement and the view rows under a settlement.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.finance.vo.SettlementVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface SettlementDao extends BaseDao<Settlement, Long> {

    Page<Settlement> getSettlementForPage(Map<String, Object> paramMap);

    /**
     * Unlike getSettlementForPage, this overload takes an explicit Order for sorting alongside the
     * filter map.
     */
    Page<Settlement> queryForPage(Map<String, Object> paramMap, Order order);

    /**
     * 获取最后一次的结算日期
     * 
     * @param merchantId
     * @return Date
     */
    Date getLastSettlementDate(Long merchantId);

    /**
     * Takes a settlement id and returns SettlementVO rows, whereas findCurrentSettlement takes a
     * merchant code and returns a single entity.
     */
    List<SettlementVO> findCurrentSettlment(Long settlementId);

    Settlement findCurrentSettlement(String merchantCode);
}
