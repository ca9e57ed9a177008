/*
 * Service contract for brands: inherits generic CRUD from BaseService keyed by Long id, and adds a
 * paged listing and a name-duplicate check.
 */
package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.entity.Brand;

/**
 * @ClassName: BrandService   品牌管理Service
 */
public interface BrandService extends BaseService<Brand, Long> {

    public Page<Brand> findPage(Pageable pageable);

    /**
     * 判断名称是否重复
     *
     * @param name
     * @return
     */
    public boolean checkName(String name);

}
