/*
 * Data access for settlement detail rows. It creates details from trade orders under a settlement,
 * fetches a detail by settlement id and pages detail views.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.SettlementDetail;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

import java.util.List;
import java.util.Map;

public interface SettlementDetailDao extends BaseDao<SettlementDetail, Long> {

    /**
     * Takes the owning settlement id and the TradeOrder items to record, returning an int array.
     */
    int[] createSettlementDetail(Long settlementId, List<TradeOrder> items);

    SettlementDetail findBySettlementId(Long settlementId);

    Page<SettlementDetailVO> queryForPage(Map<String, Object> paramMap);
}
