package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.card.entity.BalanceChange;

import java.util.Date;
import java.util.List;

/**
 * Balance change records per card; page queries cover only the last three months, while getMaxDate
 * looks at all stored rows.
 */
public interface BalanceChangeDao extends BaseDao<BalanceChange, java.lang.Long>{

    /**
     * Saves all given balance changes in one batch call and returns the base batch method's result
     * unchanged.
     */
    int[]     batchSaveRecord(List<BalanceChange> balanceChangeList);
	
	/**
	 * 根据卡号查找余额变动时间最大值 
	 * @param cardNo
	 * @return
	 */
	Date      getMaxDate(String cardNo);
	
	/**
	 * 分页查询近三个月余额变动记录
	 * @param cardNo
	 * @param pageSize
	 * @param currentPage
	 * @return
	 */
	Page<BalanceChange> queryForPage(String cardNo, int pageSize, int currentPage);

}
