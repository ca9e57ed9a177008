package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import java.util.Map;

/**
 * Settlement service built on the base service. settlement(merchant) builds a settlement for one
 * merchant and returns an int. apply requests payment for an existing settlement by its ID.
 */
public interface SettlementService extends BaseService<Settlement, Long> {
    /**
     * 分页查询
     *
     * @param paramMap 参数
     * @param pageable 分页
     * @return 结算单分页结果
     */
    Page<Settlement> getSettlementForPage(Map<String, Object> paramMap, Pageable pageable);

    /**
     * 条件查询
     *
     * @param paramMap 查询条件参数
     * @return 结算单分页结果
     */
    Page<Settlement> getSettlementByMerchantCodeForPage(Map<String, Object> paramMap);

    /**
     * 生成商户结算单
     *
     * @param merchant 商户
     */
    int settlement(Merchant merchant);

    /**
     * 申请付款
     * @param settlementId 结算单ID
     */
    void apply(Long settlementId);
}
