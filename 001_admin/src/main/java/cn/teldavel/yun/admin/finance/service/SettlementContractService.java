package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.entity.SettlementContract;

import java.util.Map;

/**
 * Settlement contract service built on the base service. Besides paging, creation and update, a
 * contract can be fetched by merchant code, which returns a single contract.
 */
public interface SettlementContractService extends BaseService<SettlementContract, Long> {
    /**
     * 查询分页列表
     *
     * @param searchParams 查询条件参数
     * @param pageable     分页参数
     * @return 返回合约分页结果列表
     */
    Page<SettlementContract> queryForPage(Map<String, Object> searchParams, Pageable pageable);

    /**
     * 创建一个新合约
     *
     * @param contract 新建合约的基础数据
     * @return 返回合约记录
     */
    SettlementContract createContract(SettlementContract contract);

    /**
     * 修改合约
     *
     * @param contract 需要修改的合约记录
     */
    void updateeContract(SettlementContract contract);

    /**
     * 根据商户编号查询合约
     *
     * @param merchantCode 商户编号
     * @return 返回合约
     */
    SettlementContract findByMerchantCode(String merchantCode);
}
