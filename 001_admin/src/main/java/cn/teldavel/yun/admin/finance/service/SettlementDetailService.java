package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.entity.SettlementDetail;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;

/**
 * 后台结算详情接口
 */
public interface SettlementDetailService extends BaseService<SettlementDetail, Long> {
    /**
     * 根据结算ID查询结算详情
     * @param id 结算ID
     * @return 结算详情
     */
    SettlementDetail findBySettlementId(Long id);

    /**
     * 分页查询
     *
     * @param settlementId   结算ID
     * @param tradeSn        订单流水号
     * @param tradeWay       交易途径
     * @param assetType      资产类型
     * @param pageable       分页
     * @return 结算详情分页结果
     */
    Page<SettlementDetailVO> findSettlementDetailForPage(Long settlementId, String tradeSn, String tradeWay, String assetType, Pageable pageable);
}
