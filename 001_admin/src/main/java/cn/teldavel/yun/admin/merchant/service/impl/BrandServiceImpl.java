/*
 * Brand service backed by BrandDao, which is injected twice: into a field used by the two added
 * queries, and through setDao into the base class for inherited CRUD. findPage turns a Pageable
 * into a search map and one sort order before the DAO pages the results.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.BrandService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.dao.BrandDao;
import cn.teldavel.yun.core.merchant.entity.Brand;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName: BrandServiceImpl    品牌管理实现类
 */
@Service("brandServiceImpl")
public class BrandServiceImpl extends BaseServiceImpl<Brand, Long> implements BrandService {


    @Resource(name = "brandDaoImpl")
    private BrandDao brandDao;

    /**
     * Hands the same DAO bean to the base class so the inherited BaseServiceImpl methods work on
     * brands.
     */
    @Resource(name = "brandDaoImpl")
    public void setBrandDao(BrandDao brandDao) {
        super.setDao(brandDao);
    }

    @Transactional(readOnly = true)
    @Override
    public Page<Brand> findPage(Pageable pageable) {

        //按创建时间倒序排序
        pageable.setOrderProperty("create_date");
        // This changes the caller's Pageable itself. The ascending "orders" fallback below applies
        // only if the order property still reads empty.
        pageable.setOrderDirection(Order.Direction.DESC);

        int pageNo = pageable.getPageNumber();
        int pageSize = pageable.getPageSize();

        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(pageable.getSearchValue())) {
            // At most one search pair is applied, and only when a search value is present. The
            // search property name becomes the map key.
            paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
        }

        Order sort = Order.asc("orders");

        if (!StringUtil.isEmpty(pageable.getOrderProperty())) {
            sort = new Order(pageable.getOrderProperty(), pageable.getOrderDirection());
        }

        // In this DAO call, page size comes before page number.
        return brandDao.queryForPage(pageSize, pageNo, paramMap, new Order[]{sort});
    }

    @Override
    public boolean checkName(String name) {
        return brandDao.checkName(name);
    }

}
