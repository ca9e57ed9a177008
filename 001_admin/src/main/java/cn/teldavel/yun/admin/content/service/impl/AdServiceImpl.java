/*
 * Pages ads for admin listings, optionally limited to one ad position. Filters and ordering all
 * travel in a single parameter map passed to findPage, with ordering under the keys orderProperty
 * and orderDirection rather than in an Order object.
 */
package cn.teldavel.yun.admin.content.service.impl;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.content.service.AdService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.dao.AdDao;
import cn.teldavel.yun.core.system.entity.Ad;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 广告业务层实现
 *
 */
@Service("adServiceImpl")
public class AdServiceImpl extends BaseServiceImpl<Ad, Long> implements AdService {

    /**
     * Ad Dao层接口
     */
    @Resource(name = "adDaoImpl")
    private AdDao adDao;

    /**
     * 注入adDao层接口实现
     *
     * @param adDao
     */
    @Resource(name = "adDaoImpl")
    public void setAdDao(AdDao adDao) {
        // Registers the DAO with the base class so the inherited CRUD methods use it.
        super.setDao(adDao);
    }

    @Override
    public Page<Ad> findAdListByAdmin(Pageable pageable, Long adPositionId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (adPositionId != null) {
            // The position filter is added only when an id is given; otherwise ads of every
            // position are paged.
            paramMap.put("adPositionId", adPositionId);
        }
        // The search property name is used directly as the map key, and only when both it and the
        // value are non-empty.
        if (!StringUtil.isEmpty(pageable.getSearchProperty()) && !StringUtil.isEmpty(pageable.getSearchValue())) {
            paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
        }
        // Both order fields must be present to override the default.
        if (!StringUtil.isEmpty(pageable.getOrderProperty()) && pageable.getOrderDirection() != null) {
            paramMap.put("orderProperty", pageable.getOrderProperty());
            paramMap.put("orderDirection", pageable.getOrderDirection());
        } else {
            // Default ordering is id descending.
            paramMap.put("orderProperty", "id");
            paramMap.put("orderDirection", Order.Direction.DESC);
        }
        return adDao.findPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
    }

}
