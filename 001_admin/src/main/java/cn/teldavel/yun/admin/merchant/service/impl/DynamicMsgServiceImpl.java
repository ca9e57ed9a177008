/*
 * Merchant dynamic message service backed by DynamicMsgDao. findPage builds a parameter map for
 * the DAO. saveDynamicMsg stamps a creation date and saves only messages that have a merchant id.
 * updateDynamicMsg copies fields from the stored record before writing.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.DynamicMsgService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.dao.DynamicMsgDao;
import cn.teldavel.yun.core.merchant.entity.DynamicMsg;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @ClassName: DynamicMsgServiceImpl   商家动态信息管理实现类
 */
@Service("dynamicMsgServiceImpl")
public class DynamicMsgServiceImpl extends BaseServiceImpl<DynamicMsg, Long> implements DynamicMsgService {

    /**
     * Named after the runtime class, so subclasses log under their own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource(name = "dynamicMsgDaoImpl")
    private DynamicMsgDao dynamicMsgDao;


    @Resource(name = "dynamicMsgDaoImpl")
    public void setDynamicMsgDao(DynamicMsgDao dynamicMsgDao) {
        super.setDao(dynamicMsgDao);
    }

    /*查询带有分页的商家动态信息*/
    @Override
    public Page<DynamicMsg> findPage(Long merchantId, Pageable pageable) {
        int pageNo = pageable.getPageNumber();
        int pageSize = pageable.getPageSize();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(pageable.getSearchValue())) {
            paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
        }
        // The order keys and merchantId are always put, even when their values are null.
        paramMap.put("orderProperty", pageable.getOrderProperty());
        paramMap.put("orderDirection", pageable.getOrderDirection());
        paramMap.put("merchantId", merchantId);
        // Unlike BrandDao.queryForPage, this call takes page number before page size.
        return dynamicMsgDao.findPage(pageNo, pageSize, paramMap);
    }

    /*保存商家动态信息*/
    @Override
    public Long saveDynamicMsg(DynamicMsg dynamicMsg) {
        // A null message fails with IllegalArgumentException from Spring's Assert.
        Assert.notNull(dynamicMsg);
        dynamicMsg.setCreateDate(new Date());
        Long msgId = null;
        // Without a merchant id nothing is saved and null is returned. A save exception is logged
        // and also yields null, so callers must check for null.
        if (dynamicMsg.getMerchantId() != null) {
            try {
                msgId = dynamicMsgDao.save(dynamicMsg);
                // Writes the generated id back, so the caller's object matches the stored row.
                dynamicMsg.setId(msgId);


            } catch (Exception e) {
                e.printStackTrace();
                logger.error("保存动态信息失败!");
            }
        }
        return msgId;
    }

    /*更新商家动态信息*/
    @Override
    public void updateDynamicMsg(DynamicMsg dynamicMsg) {
        Assert.notNull(dynamicMsg);
        DynamicMsg source = dynamicMsgDao.get(dynamicMsg.getId());
        // Creation date and message type come from the stored record, so an update cannot change
        // them.
        dynamicMsg.setCreateDate(source.getCreateDate());
        dynamicMsg.setModifyDate(new Date());
        dynamicMsg.setDynamicMsgType(source.getDynamicMsgType());

        // Update failures are logged and rethrown, so the caller can tell that the update failed.
        try {
            dynamicMsgDao.update(dynamicMsg);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("更新商家动态信息失败!");
            // Rethrowing the caught Exception compiles because precise rethrow limits it to what
            // update can throw, which here is unchecked.
            throw e;
        }
    }
}
