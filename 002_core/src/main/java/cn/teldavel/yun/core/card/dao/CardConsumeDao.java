package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.card.entity.CardConsume;

import java.util.Date;
import java.util.List;

/**
 * Recharge and purchase records per card; page queries cover only the last three months, while
 * getMaxDate looks at all stored rows.
 */
public interface CardConsumeDao extends BaseDao<CardConsume, java.lang.Long>{
	
	/**
	 * 批量新增交易记录
	 * 包括充值  消费
	 * @param listVo
	 */
	int[]     batchSaveRecord(List<CardConsume> listVo);
	
	/**
	 * 分页查询近三个月消费记录
	 * @param cardNo
	 * @param pageSize
	 * @param currentPage
	 * @return
	 */
	Page<CardConsume> queryForPage(String cardNo, int pageSize, int currentPage);

	/**
	 * 根据卡号查找消费时间最大值 
	 * @param cardNo
	 * @return
	 */
	Date getMaxDate(String cardNo);
}
