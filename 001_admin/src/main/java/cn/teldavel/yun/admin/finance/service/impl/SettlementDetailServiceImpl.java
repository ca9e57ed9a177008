/*
 * Read-only service for settlement detail lines: it looks up the detail for one settlement, or
 * builds the filter and paging map for a paged detail query that the DAO runs.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.finance.service.SettlementDetailService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.dao.SettlementDetailDao;
import cn.teldavel.yun.core.finance.entity.SettlementDetail;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SettlementDetailServiceImpl extends BaseServiceImpl<SettlementDetail, Long> implements SettlementDetailService {
    @Resource(name = "settlementDetailDaoImpl")
    private SettlementDetailDao settlementDetailDao;

    @Override
    public SettlementDetail findBySettlementId(Long settlementId) {
        // A null id returns null without querying.
        if (null == settlementId)
            return null;

        return settlementDetailDao.findBySettlementId(settlementId);
    }

    @Override
    public Page<SettlementDetailVO> findSettlementDetailForPage(Long settlementId, String tradeSn, String tradeWay, String assetType, Pageable pageable) {
        // A fresh map is built for each call, and null filters are still put in as null values.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderProperty", pageable.getOrderProperty());
        // The trade serial number is sent under the key orderSn, not tradeSn.
        paramMap.put("orderSn", tradeSn);
        paramMap.put("searchProperty", pageable.getSearchProperty());
        paramMap.put("searchValue", pageable.getSearchValue());
        paramMap.put("pageSize", pageable.getPageSize());
        paramMap.put("pageNumber", pageable.getPageNumber());
        paramMap.put("settlementId", settlementId);
        // The order direction goes in as the Pageable's own value, not converted to a string.
        paramMap.put("orderDirection", pageable.getOrderDirection());
        paramMap.put("tradeWay", tradeWay);
        paramMap.put("assetType", assetType);
        
        return settlementDetailDao.queryForPage(paramMap);
    }
}
