package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.util.List;

/**
 * @ClassName: TagService   标签管理Service
 */
public interface TagService extends BaseService<Tag, Long> {

    /**
     * Paged tag search by name, key and type.
     */
    public Page<Tag> findPage(String name, String key, Integer type, Pageable pageable);

    /**
     * finTags lists tags without paging.
     */
    public List<Tag> finTags();
}
