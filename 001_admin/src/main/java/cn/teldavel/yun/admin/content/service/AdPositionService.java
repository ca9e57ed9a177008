package cn.teldavel.yun.admin.content.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.system.entity.AdPosition;
import cn.teldavel.yun.core.system.enums.AdPositionType;

/**
 * 广告位业务层接口
 *
 */
public interface AdPositionService extends BaseService<AdPosition, Long> {

    /**
     * 根据Admin找出广告位置列表
     *
     * @param pageable
     *            分页对象
     * @param position
     *            广告位置类型枚举类（可以为空）
     * @return
     */
    Page<AdPosition> findListByAdmin(Pageable pageable, AdPositionType position);

}
