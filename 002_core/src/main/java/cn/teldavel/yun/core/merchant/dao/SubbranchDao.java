package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.Subbranch;

/**
 * Subbranch数据服务接口
 *
 */
public interface SubbranchDao extends BaseDao<Subbranch,Long> {
}
