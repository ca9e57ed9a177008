package cn.teldavel.yun.core.card.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.card.entity.SyndataRecord;

import java.util.Date;
import java.util.List;

/**
 * Holds one sync time per card for each of the columns consumeRecord, balanceRecord and
 * pointRecord; these are the only accepted column names.
 */
public interface SyndataRecordDao extends BaseDao<SyndataRecord, java.lang.Long> {
	/**
	 * 根据卡号CardNo和 column(同步字段名)查询同步时间
	 * @param cardNo
	 * @param column
	 * @return
	 */
    public Date getSyndataColumn(String cardNo,String column);
    
    /**
     * 对卡号和其下数据同步列进行更改 
     * @param cardNo
     * @param syndataDate
     * @param column
     */
    public void modifySyndata(String cardNo,Date syndataDate,String column);
    
    /**
     * 查询所有cardNo
     * @return
     */
    public List<SyndataRecord> getAllCardNo();
}
