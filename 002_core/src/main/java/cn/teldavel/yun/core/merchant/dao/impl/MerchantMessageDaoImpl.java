/*
 * Pages through the messages one merchant can see and soft-deletes a message, using
 * named-parameter SQL run by the inherited base DAO. A message is visible when its receiver is
 * this merchant or null, it is neither a draft nor deleted, and this merchant's own row in
 * yun_merchant_message_operate does not mark it deleted. The left join to that table supplies the
 * merchant's read flag, and that flag also drives the read filter.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.MerchantMessageDao;
import cn.teldavel.yun.core.merchant.entity.MerchantMessage;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("merchantMessageDaoImpl")
public class MerchantMessageDaoImpl extends BaseDaoImpl<MerchantMessage, Long> implements MerchantMessageDao {

	@Override
	public Page<MerchantMessage> searchMerchantMessage(String searchKey, Long merchantId, Boolean isRead,
			String property, String direction, int pageSize, int pageNo) {

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("merchantId", merchantId);
		StringBuffer sqlQuery = new StringBuffer("SELECT m.*,o.receiver_read");
		StringBuffer sqlCount = new StringBuffer("SELECT COUNT(m.id)");
		// The FROM and WHERE text is built once and appended to both the row query and the count
		// query, so the page and its total always filter the same rows; the sort is added to the
		// row query only.
		StringBuffer whereQuery = new StringBuffer();
		// The merchant condition sits in the ON clause rather than WHERE, so messages with no
		// operate row for this merchant still come back, with null read and delete flags.
		whereQuery.append(" FROM yun_merchant_message m LEFT JOIN yun_merchant_message_operate o ON m.id = o.message_id AND o.merchant_id = :merchantId");
		whereQuery.append(" WHERE (m.receiver = :merchantId OR m.receiver IS NULL) AND (o.receiver_delete = 0 OR o.receiver_delete IS NULL) AND m.is_draft = 0 AND m.is_delete = 0");
		if(StringUtil.isNotBlank(searchKey)){
			whereQuery.append(" AND (m.title LIKE :searchKey OR m.content LIKE :searchKey)");
			// The key is wrapped in wildcards, so "abc" matches any title or content containing
			// "abc".
			paramMap.put("searchKey", "%" + searchKey + "%");
		}
		if(isRead != null){
			if(isRead){
				whereQuery.append(" AND (o.receiver_read = :isRead)");
			}else{
				// Unread also covers messages the merchant never opened, which have no operate row
				// and therefore a null receiver_read.
				whereQuery.append(" AND (o.receiver_read = :isRead OR o.receiver_read IS NULL)");
			}
			paramMap.put("isRead", isRead);
		}
		sqlQuery = sqlQuery.append(whereQuery);

		// sort column and direction are spliced into the SQL, so only plain identifiers and ASC/DESC are accepted
		if (StringUtil.isNotBlank(property) && StringUtil.isNotBlank(direction)
				&& property.matches("\\w+") && direction.matches("(?i)asc|desc")) {
			sqlQuery.append(" ORDER BY m." + property + " " + direction + "");
		} else {
			sqlQuery.append(" ORDER BY m.send_date DESC");
		}
		return this.queryForPage(sqlQuery.toString(), sqlCount.append(whereQuery).toString(), pageSize, pageNo, paramMap);
	}

	@Override
	public int updateIsDelete(Long id, Long merchantId) {
		// Matches only messages whose receiver is this merchant, so messages with a null receiver
		// are never marked; the return is the affected-row count, 0 when the id does not belong to
		// the merchant.
		String sql = "update yun_merchant_message set is_delete = 1 where id = :id and receiver = :merchantId";
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		param.put("merchantId", merchantId);
		return super.update(sql, param);
	}

}
