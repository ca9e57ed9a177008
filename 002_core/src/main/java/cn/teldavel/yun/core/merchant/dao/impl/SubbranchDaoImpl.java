/*
 * Gives Subbranch entities, keyed by Long, only the generic operations inherited from BaseDaoImpl;
 * no queries of its own are added.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.SubbranchDao;
import cn.teldavel.yun.core.merchant.entity.Subbranch;

import org.springframework.stereotype.Repository;

@Repository(value = "subbranchDaoImpl")
public class SubbranchDaoImpl extends BaseDaoImpl<Subbranch, Long> implements SubbranchDao {

}
