/*
 * Service contract for merchant dynamic messages: generic CRUD from BaseService plus a paged
 * listing for one merchant, a save that returns the new id, and an update.
 */
package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.entity.DynamicMsg;

/**
 * @ClassName: DynamicMsgService   商家动态信息管理接口
 */
public interface DynamicMsgService extends BaseService<DynamicMsg, Long> {

    public Page<DynamicMsg> findPage(Long merchantId, Pageable pageable);

    /**
     * 保存商家动态信息
     *
     * @param dynamicMsg
     */
    public Long saveDynamicMsg(DynamicMsg dynamicMsg);

    /**
     * 修改商家动态信息
     *
     * @param dynamicMsg
     */
    public void updateDynamicMsg(DynamicMsg dynamicMsg);
}
