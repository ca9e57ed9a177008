package cn.teldavel.yun.admin.content.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.entity.Ad;

/**
 * 广告业务层接口
 *
 */
public interface AdService extends BaseService<Ad, Long> {

    /**
     * 分页查找广告集合
     *
     * @param pageable
     *            分页对象
     * @param adPositionId
     *            广告位置id（可以为空）
     */
    Page<Ad> findAdListByAdmin(Pageable pageable, Long adPositionId);

}
