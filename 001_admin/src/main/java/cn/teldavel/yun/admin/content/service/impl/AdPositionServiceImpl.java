/*
 * Pages ad positions for admin listings. The optional position type and the Pageable's search and
 * ordering settings become a DAO parameter map plus an Order, which are passed with page size and
 * number to queryForPage.
 */
package cn.teldavel.yun.admin.content.service.impl;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.content.service.AdPositionService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.dao.AdPositionDao;
import cn.teldavel.yun.core.system.entity.AdPosition;
import cn.teldavel.yun.core.system.enums.AdPositionType;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 广告位业务层实现
 *
 */
@Service("adPositionServiceImpl")
public class AdPositionServiceImpl extends BaseServiceImpl<AdPosition, Long>
        implements AdPositionService {

    /** 广告位Dao层接口 */
    @Resource(name = "adPositionDaoImpl")
    private AdPositionDao adPositionDao;

    /**
     * 注入AdPositionDaoImpl
     *
     * @param adPositionDao
     */
    @Resource(name = "adPositionDaoImpl")
    public void setAdPositionDao(AdPositionDao adPositionDao) {
        // Hands the DAO to the base class so the inherited CRUD methods work on the same DAO as
        // the field.
        super.setDao(adPositionDao);
    }

    @Override
    public Page<AdPosition> findListByAdmin(Pageable pageable, AdPositionType position) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (position != null) {
            // Stores the enum's ordinal, not its name, so the first constant filters as 0.
            params.put("position", position.ordinal());
        }
        // A search filter is added only when both property and value are non-empty. The property
        // name itself becomes the map key.
        if (!StringUtil.isEmpty(pageable.getSearchProperty()) && !StringUtil.isEmpty(pageable.getSearchValue())) {
            params.put(pageable.getSearchProperty(), pageable.getSearchValue());
        }
        Order sorts = new Order();
        // Explicit ordering needs both a property and a direction. Otherwise results sort by id
        // descending, newest ids first.
        if(!StringUtil.isEmpty(pageable.getOrderProperty()) && pageable.getOrderDirection() != null){
            sorts = new Order(pageable.getOrderProperty(), pageable.getOrderDirection());
        } else {
            sorts = new Order("id", Order.Direction.DESC);
        }
        return adPositionDao.queryForPage(pageable.getPageSize(), pageable.getPageNumber(), params, sorts);
    }

}
