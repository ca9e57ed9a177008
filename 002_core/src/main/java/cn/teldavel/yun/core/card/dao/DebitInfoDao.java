/*
 * Data access for DebitInfo records keyed by Long ids, plus a lookup by the sn column.
 */
package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.DebitInfo;

/**
 * 出账记录
 *
 */
public interface DebitInfoDao extends BaseDao<DebitInfo, java.lang.Long>{
	
	public DebitInfo getDebitInfoBySn(String sn);
}
