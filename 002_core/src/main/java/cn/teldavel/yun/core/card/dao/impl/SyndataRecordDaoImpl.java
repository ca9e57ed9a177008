/*
 * Keeps per-card synchronisation dates in yun_syndata_record, with one date column each for
 * consume, balance and point data, chosen by the column argument. Reads and writes both start by
 * counting the card's rows. A read needs that count to be positive. A write updates the existing
 * rows, or inserts a new SyndataRecord when none exists, giving an upsert over two separate
 * statements.
 */
package cn.teldavel.yun.core.card.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.card.dao.SyndataRecordDao;
import cn.teldavel.yun.core.card.entity.SyndataRecord;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("syndataRecordDaoImpl")
public class SyndataRecordDaoImpl extends BaseDaoImpl<SyndataRecord, java.lang.Long> implements SyndataRecordDao{
	/**
	 * 根据卡号CardNo和 column(同步字段名)查询同步时间
	 * @param cardNo
	 * @param column
	 * @return
	 */
	@Override
	public Date getSyndataColumn(String cardNo,String column){
		Map <String,Object> inParams = new HashMap<String,Object>();
		int count=0;
		StringBuilder sql =new StringBuilder();
		StringBuilder sqlCount =new StringBuilder();
		sql.append("/*master*/select * from yun_syndata_record where card_no = :cardNo  ");
		sqlCount.append("/*master*/select count(1) from yun_syndata_record where card_no = :cardNo  ");
		inParams.put("cardNo", cardNo);
		// With no rows for the card, or with a null column, every query below is skipped and the
		// method returns null.
		count=super.queryForCount(sqlCount.toString(),inParams);
		if(count>0 && null!=column){
			// Only consumeRecord, balanceRecord and pointRecord select a branch; any other name
			// runs no query and yields null. Example: balanceRecord appends "balance_record is not
			// null" and returns that date from the first row.
			if("consumeRecord".equals(column)){
				sql.append(" and consume_record is not null");
				List<SyndataRecord> list =super.query(sql.toString(),inParams,SyndataRecord.class);
				if(list.size()>0){
					return list.get(0).getConsumeRecord();
				}
			}else if("balanceRecord".equals(column)){
				sql.append(" and balance_record is not null");
				List<SyndataRecord> list =super.query(sql.toString(),inParams,SyndataRecord.class);
				if(list.size()>0){
					return list.get(0).getBalanceRecord();
				}
			}else if("pointRecord".equals(column)){
				sql.append(" and point_record is not null");
				List<SyndataRecord> list =super.query(sql.toString(),inParams,SyndataRecord.class);
				if(list.size()>0){
					return list.get(0).getPointRecord();
				}
			}
			System.out.println(sql.toString());
		}
		return null;
	}

	@Override
	public void modifySyndata(String cardNo, Date syndataDate,String column) {
		Map<String,Object> inParams=new HashMap<String,Object>();
		int count=0;
		StringBuilder sqlCount = new StringBuilder();
		sqlCount.append("/*master*/select count(1) from yun_syndata_record where card_no = :cardNo  ");
		inParams.put("cardNo", cardNo);
		count=super.queryForCount(sqlCount.toString(),inParams);
		// A null column takes the insert branch even when a row exists, saving a record with only
		// cardNo and timeStamp set.
		if(count>0 && null!=column){
			String updateSql = null;
			if("consumeRecord".equals(column)){
				updateSql="update yun_syndata_record set consume_record =:consumeRecord,time_stamp = now() where card_no = :cardNo";
				inParams.put("consumeRecord",syndataDate);
			}else if("balanceRecord".equals(column)){
				updateSql="update yun_syndata_record set balance_record =:balanceRecord ,time_stamp = now() where card_no = :cardNo";
				inParams.put("balanceRecord",syndataDate);
			}else if("pointRecord".equals(column)){
				updateSql="update yun_syndata_record set point_record =:pointRecord ,time_stamp = now() where card_no = :cardNo";
				inParams.put("pointRecord",syndataDate);
			}
			// The update sets time_stamp from the database clock and applies to every row with
			// this card number.
			super.update(updateSql, inParams);
		}else{
			// When no row exists yet, a new entity is saved with timeStamp from the application
			// clock and only the named date set.
			SyndataRecord vo = new SyndataRecord();
			vo.setCardNo(cardNo);
			vo.setTimeStamp(new Date());
			if("consumeRecord".equals(column)){
				vo.setConsumeRecord(syndataDate);
			}else if("balanceRecord".equals(column)){
				vo.setBalanceRecord(syndataDate);
			}else if("pointRecord".equals(column)){
				vo.setPointRecord(syndataDate);
			}
			super.save(vo);
		}
	}
	@Override
	public List<SyndataRecord> getAllCardNo(){
		StringBuilder querySql =new StringBuilder();
		// Only card_no is selected; no other column is read.
		querySql.append("/*master*/select card_no from yun_syndata_record where 1 = 1 ");
		return super.query(querySql.toString());
	}
}
