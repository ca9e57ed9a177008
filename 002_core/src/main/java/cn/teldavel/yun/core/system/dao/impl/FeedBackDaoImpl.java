package cn.teldavel.yun.core.system.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.system.dao.FeedBackDao;
import cn.teldavel.yun.core.system.entity.FeedBack;

import org.springframework.stereotype.Repository;

/**
 * Dao-意见反馈
 *
 */
@Repository("feedBackDaoImpl")
public class FeedBackDaoImpl extends BaseDaoImpl<FeedBack, Long> implements FeedBackDao {
}
