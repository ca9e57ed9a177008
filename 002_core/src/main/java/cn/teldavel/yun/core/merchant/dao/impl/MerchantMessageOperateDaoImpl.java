/*
 * Records a merchant's per-message delete and read state in yun_merchant_message_operate, stamping
 * each write with the current time formatted as "yyyy-MM-dd HH:mm:ss" text.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.merchant.dao.MerchantMessageOperateDao;
import cn.teldavel.yun.core.merchant.entity.MerchantMessageOperate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("merchantMessageOperateDaoImpl")
public class MerchantMessageOperateDaoImpl extends BaseDaoImpl<MerchantMessageOperate, Long>implements MerchantMessageOperateDao {


	@Override
	public int updateReceiverDelete(Long messageId) {
		
		// Only message_id is in the WHERE clause, so every operate row for the message is flagged
		// as deleted, whichever merchant owns it; a message with no operate rows is left
		// unchanged.
		StringBuffer sql = new StringBuffer("update yun_merchant_message_operate set receiver_delete=1,delete_date=:deleteDate ");
		sql.append("where message_id = :messageId");
		Map<String,Object> paramMap = new HashMap<>();
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe and
		// this bean is shared.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		paramMap.put("deleteDate", format.format(new Date()));
		paramMap.put("messageId", messageId);
		return super.save(sql.toString(), paramMap);
	}

	@Override
	public int insertMessageOperateReceiverRead(MerchantMessageOperate operate) {
		StringBuffer sql = new StringBuffer("insert into yun_merchant_message_operate(message_id,merchant_id,receiver_read,read_date) ");
		sql.append(" value(:messageId,:merchantId,:receiverRead,:readDate)");
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("messageId", operate.getMessageId());
		paramMap.put("merchantId", operate.getMerchantId());
		// The flag is stored as the integer 1 or 0 rather than as a boolean.
		if(operate.getReceiverRead()){
			paramMap.put("receiverRead", 1);
		}else{
			paramMap.put("receiverRead", 0);
		}
		// The read date is always the time of the insert, not a time taken from the passed entity.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		paramMap.put("readDate", format.format(new Date()));
		return super.save(sql.toString(), paramMap);
	}

}
