/*
 * Data access for settlement contracts, with paged search and lookups of contracts by merchant
 * code, name, id, or name plus a payment-days flag.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.SettlementContract;

import java.util.List;
import java.util.Map;

public interface SettlementContractDao extends BaseDao<SettlementContract, Long> {

    Page<SettlementContract> queryForPage(Map<String, Object> paramMap);

    /**
     * Returns contracts whose validity date is not yet past, latest-expiring first.
     */
    List<SettlementContract> getValidSettlementContractByMerchantCode(String merchantCode);

    /**
     * The Integer flag is matched against the payment_days_flag column.
     */
    List<SettlementContract> findByMerchantNameAndPayMentDays(String merchantName, Integer flag);

    List<SettlementContract> findByMerchantName(String merchantName);

    List<SettlementContract> findByMerchantId(Long id);
}
