package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.system.entity.FeedBack;

/**
 * Dao-意见反馈
 * 
 */
public interface FeedBackDao extends BaseDao<FeedBack, Long> {
}
