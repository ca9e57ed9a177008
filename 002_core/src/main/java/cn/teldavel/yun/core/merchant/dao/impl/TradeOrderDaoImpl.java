/*
 * Reads trade orders from yun_trade_order through the inherited BaseDaoImpl query helpers. It
 * covers single-order lookups, paged listings for members, the back office and merchants,
 * unsettled orders, and sales totals grouped by time period. Each method builds native SQL text
 * and a named-parameter map, then passes both to query or queryForPage. Paged methods also build a
 * count query, either from the same FROM/WHERE text or by wrapping the full query as a derived
 * table. Filter values are bound as parameters. Caller-chosen column names and sort directions go
 * into the SQL text only after they pass the SQL_IDENTIFIER and SORT_DIRECTION checks.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.TradeOrderDao;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.enums.TradeState;
import cn.teldavel.yun.core.merchant.vo.MemberTradeDetail;
import cn.teldavel.yun.core.merchant.vo.MorrisAnalyzeVo;
import cn.teldavel.yun.core.merchant.vo.TradeOrderVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * <p>Title：交易订单 Dao处理接口实现</p>
 */
@Repository("tradeOrderDaoImpl")
public class TradeOrderDaoImpl extends BaseDaoImpl<TradeOrder, Long> implements TradeOrderDao {
	
	/** 拼接进SQL的列名只允许普通标识符 */
	private static final Pattern SQL_IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*");
	
	/** 排序方向只允许 asc / desc */
	private static final Pattern SORT_DIRECTION = Pattern.compile("(?i)asc|desc");
	
	/**
	 * Accepts a property only if it is a bare identifier, optionally dotted, so "yo.trade_amount"
	 * passes but "trade_amount desc" fails on the space. A null direction is allowed, and callers
	 * then append an empty string. Any other direction must be asc or desc in any letter case.
	 */
	private static boolean isSafeSort(String property, String direction) {
		return property != null && SQL_IDENTIFIER.matcher(property).matches()
				&& (direction == null || SORT_DIRECTION.matcher(direction).matches());
	}
	
	/**
	 * Looks up by the serialNumber property through the inherited map-based query and returns the
	 * first match, or null when nothing matches. Unlike getTradeOrderByNo, a blank serial number
	 * is not short-circuited.
	 */
	@Override
	public TradeOrder getTradeOrderBySerial(String serialNumber){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serialNumber", serialNumber);
		List<TradeOrder> list = query(params);
		return list.size()>0?list.get(0):null;
	}
	
	@Override
	public TradeOrder getTradeOrderByNo(String tradeNo){
		// A blank trade number returns null at once, without touching the database.
		if(StringUtil.isBlank(tradeNo)){
			return null;
		}
		Map<String,Object> params = new HashMap<String,Object>();
		StringBuffer sqlQuery = new StringBuffer("select yo.* from yun_trade_order yo ");
		sqlQuery.append("where yo.trade_no = :tradeNo");
		params.put("tradeNo", tradeNo);
		List<TradeOrder> list = query(sqlQuery.toString(), params);
		// Only the first row is returned if several orders share the trade number.
		return list.size()>0?list.get(0):null;
	}

	/* (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.TradeOrderDao#findTradeOrderByMember(java.lang.Long, java.lang.Integer, java.lang.Integer)
	 */
	@Override
	public Page<MemberTradeDetail> findTradeOrderByMember(Long memberId, Integer pageNumber, Integer pageSize) {
		// A member sees orders in the prepaid state, plus unpaid orders whose expire_time is still
		// later than the current time.
		Map<String,Object> paramMap = new HashMap<>();
		StringBuffer where = new StringBuffer();
		where.append(" FROM yun_trade_order o LEFT JOIN yun_merchant m ON o.merchant_id = m.id");
		where.append(" WHERE o.member_id = :memberId AND (o.trade_state = :prepaid OR (o.trade_state = :unpaid AND o.expire_time > :nowTime))");
		where.append(" ORDER BY o.trade_state ASC, o.create_time DESC");
		paramMap.put("memberId", memberId);
		paramMap.put("prepaid", TradeState.prepaid.getCode());
		paramMap.put("unpaid", TradeState.unpaid.getCode());
		paramMap.put("nowTime", new Date());
		// The count and data queries share the same FROM/WHERE/ORDER BY tail, so a filter added to
		// where applies to both.
		String sqlQuery = "SELECT o.*,m.code merchantCode,m.logo merchantLogo " + where;
		String sqlCount = "SELECT COUNT(1) " + where;
		return super.queryForPage(sqlQuery, sqlCount, pageSize, pageNumber, paramMap, MemberTradeDetail.class);
	}

	/**
	 * Back-office search in which each non-blank argument adds one AND condition. The conditions
	 * are merchant code exact, trade number substring, member mobile substring, asset type, refund
	 * flag, nickname substring, creation-time range, and trade state.
	 */
	@Override
	public Page<MemberTradeDetail> findTradeOrder(Integer pageNumber, Integer pageSize, String tradeNo, String mobile,
			String assetType, String hasRefund, String nickName, String createTime, String endTime, String tradeState,
			String merchantCode, String orderProperty, String orderDirection) {
		
		Map<String,Object> paramMap =new HashMap<>();
		StringBuffer whereSql = new StringBuffer();
		whereSql.append("from yun_trade_order yo left join yun_merchant ymt on yo.merchant_id = ymt.id left join yun_member ym on ym.id = yo.member_id where 1 = 1");
			if(!StringUtil.isBlank(merchantCode)){
				whereSql.append(" and ymt.code = :merchantCode");
				paramMap.put("merchantCode", ""+merchantCode+"");
			}
			if(!StringUtil.isBlank(tradeNo)){
				whereSql.append(" and yo.trade_no like :tradeNo");
				// Wrapping in % makes this a substring match, so "123" finds any trade number
				// containing 123.
				paramMap.put("tradeNo", "%"+tradeNo+"%");
			}
			if(!StringUtil.isBlank(mobile)){
				whereSql.append(" and ym.mobile like :mobile");
				paramMap.put("mobile", "%"+mobile+"%");
			}
			if(!StringUtil.isBlank(assetType)){
				whereSql.append(" and yo.asset_type = :assetType");
				paramMap.put("assetType", assetType);
			}
			if(!StringUtil.isBlank(hasRefund)){
				whereSql.append(" and yo.has_refund = :hasRefund");
				// Boolean.parseBoolean turns only "true", in any case, into true. "1" or "yes"
				// therefore filter for has_refund = false.
				paramMap.put("hasRefund", Boolean.parseBoolean(hasRefund));
			}
			if(!StringUtil.isBlank(nickName)){
				whereSql.append(" and ym.nick_name like :nickName");
				paramMap.put("nickName", "%"+nickName+"%");
			}
			if(!StringUtil.isBlank(createTime)){
				whereSql.append(" and yo.create_time >= :createTime");
				// The time bounds are bound as the caller's strings, so the database does the
				// comparison against create_time.
				paramMap.put("createTime", ""+createTime+"");
			}
			if(!StringUtil.isBlank(endTime)){
				whereSql.append(" and yo.create_time <= :endTime");
				paramMap.put("endTime",""+endTime+"");
			}
			if(!StringUtil.isBlank(tradeState)){
				whereSql.append(" and yo.trade_state = :tradeState");
				paramMap.put("tradeState", ""+tradeState+"");
			}
		// The sort column comes from the caller and is used only when it passes isSafeSort.
		// Otherwise the list falls back to newest creation time first.
		if (!StringUtil.isBlank(orderProperty) && isSafeSort(orderProperty, orderDirection)) {
		    whereSql.append(" order by "+orderProperty+" "+StringUtils.defaultString(orderDirection));
		} else {
		    whereSql.append(" order by yo.create_time desc");
		}
		
		
		// The column aliases match the property names that MemberTradeDetail is mapped to, so
		// renaming an alias changes which field gets filled.
		String sqlQuery = "select yo.trade_no as tradeNo,yo.trade_amount as tradeAmount,ymt.name as merchantName,ym.nick_name as nickName,ym.mobile,yo.asset_type as assetType,yo.trade_state as tradeState,yo.create_time as createTime,yo.trade_time as tradeTime,yo.has_refund as hasRefund " + whereSql;
			
		// whereSql already carries the ORDER BY, so the count query inherits it too.
		String sqlCount = "select count(1) "+ whereSql; 
		
		return super.queryForPage(sqlQuery, sqlCount, pageSize, pageNumber, paramMap,MemberTradeDetail.class);
	}

	/**
	 * 
	 * @Description:分页查询
	 * @param pageSize
	 * @param pageNumber
	 * @param paramMap
	 * @return 
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Page<TradeOrder> findPage(int pageSize,int pageNumber,Map<String, Object> paramMap) {
		// The caller's map is passed whole to queryForPage and must supply memberId. Every other
		// entry is optional.
		StringBuffer sql=new StringBuffer("SELECT  m.* FROM yun_trade_order m ");
		sql.append("WHERE m.member_id =:memberId  ");
		// The search column is spliced into the SQL only if it is a bare identifier and a value is
		// present. The value itself stays a bound parameter.
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))
				&&SQL_IDENTIFIER.matcher(MapUtils.getString(paramMap, "searchProperty")).matches()){
			sql.append(" and  "+MapUtils.getString(paramMap, "searchProperty")+" =:searchValue ");
		}
		// Both orderProperty and orderDirection must be non-blank, and they must pass isSafeSort.
		// Otherwise the default newest-first order is used.
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty"))
				&&StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))
				&&isSafeSort(MapUtils.getString(paramMap, "orderProperty"), MapUtils.getString(paramMap, "orderDirection"))){
			sql.append(" ORDER BY  "+MapUtils.getString(paramMap, "orderProperty")+"  "+MapUtils.getString(paramMap, "orderDirection"));
		}else{
			sql.append("ORDER BY m.create_time DESC");
		}
		// Counting wraps the whole ordered query as a derived table, so it always matches whatever
		// filters were appended above.
		String sqlCount = "select count(*) from (" +sql.toString() + ") t___";
		return super.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
	}

	
	/**
	 * 
	 * @Description: 查询当日订单
	 * @param startTime
	 * @param endTime
	 * @return 
	 *
	 */
	@Override
	public List<TradeOrder> findCurrentDayTradeOrder(String startTime,String endTime){
		StringBuffer sql=new StringBuffer("select t.* from yun_trade_order t ");
		// The trade_state value is fixed at 1 here. The time bounds are bound as strings, and both
		// ends are inclusive.
		sql.append(" where t.trade_time >=:startTime and t.trade_time<=:endTime and t.trade_state = 1");
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		return query(sql.toString(),paramMap);
	}
	
	/* (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.TradeOrderDao#findByTradeTimeAndTradeSuccess(java.lang.String, java.lang.String, java.lang.Long, java.lang.Integer)
	 */
	@Override
	public List<TradeOrder> findByTradeTimeAndTradeSuccess(String startTime, String endTime, Long merchantId, Integer trade_state) {
		// Returns orders for one merchant within an inclusive trade_time range and with a
		// caller-given state.
		StringBuffer sql=new StringBuffer("select t.* from yun_trade_order t ");
		sql.append(" where t.trade_time >=:startTime and t.trade_time<=:endTime and t.merchant_id =:merchantId and t.trade_state =:status");
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		paramMap.put("merchantId", merchantId);
		paramMap.put("status", trade_state);
		return query(sql.toString(),paramMap);
	}

	/**
	 * 
	 * @Description:查询未结算交易单
	 * @param pageNo
	 * @param pageSize
	 * @param paramMap
	 * @return 
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Page<TradeOrderVO> queryNotSettleOrder(int pageNo, int pageSize, Map<String, Object> paramMap) {
		// Unsettled means settle_apply_date is still null and trade_state is 1.
		StringBuffer sqlSB = new StringBuffer("select t.* from yun_trade_order t where 1=1 ");
		sqlSB.append(" and t.settle_apply_date IS NULL AND t.trade_state=1 ");
		// Only the recognised keys are copied into a fresh map, so extra entries in paramMap never
		// reach the query.
		Map<String,Object> params = new HashMap<String,Object>();
		if(!StringUtil.isEmpty(MapUtils.getString(paramMap, "sn"))){
			sqlSB.append(" and t.trade_no like :sn");
			// The trade number filter is a substring match.
			params.put("sn", "%"+MapUtils.getString(paramMap, "sn")+"%");
		}
		if(!StringUtil.isEmpty(MapUtils.getString(paramMap, "beginDate"))){
			sqlSB.append(" and t.trade_time >= :beginDate");
			params.put("beginDate", MapUtils.getString(paramMap, "beginDate"));
		}
		if(!StringUtil.isEmpty(MapUtils.getString(paramMap, "endDate"))){
			sqlSB.append(" and t.trade_time <= :endDate");
			params.put("endDate", MapUtils.getString(paramMap, "endDate"));
		}
		if(!StringUtil.isEmpty(MapUtils.getString(paramMap, "merchantId"))){
			sqlSB.append(" and t.merchant_id = :merchantId");
			params.put("merchantId", MapUtils.getString(paramMap, "merchantId"));
		}
		// The count query is built before ORDER BY is appended, so it counts without sorting. With
		// no valid orderProperty, the data query has no ordering at all.
		String sqlCount = "select count(*) from ("+sqlSB.toString()+") t___";
		if(!StringUtil.isEmpty(MapUtils.getString(paramMap, "orderProperty"))
				&&isSafeSort(MapUtils.getString(paramMap, "orderProperty"), MapUtils.getString(paramMap, "orderDirection"))){
			sqlSB.append(" order by "+MapUtils.getString(paramMap, "orderProperty")+" "+StringUtils.defaultString(MapUtils.getString(paramMap, "orderDirection")));
		}
		return super.queryForPage(sqlSB.toString(), sqlCount, pageSize, pageNo, params, TradeOrderVO.class);
	}

	/* (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.TradeOrderDao#getLastTradeDate(java.lang.Long)
	 */
	@Override
	public Date getLastTradeDate(Long merchantId) {
		// MAX without GROUP BY yields one row even when no order matches. In that case the null
		// comes from the mapped trade time rather than from an empty list.
		String sql = "SELECT MAX(trade_time) trade_time FROM yun_trade_order WHERE merchant_id = :merchantId AND trade_state = 1";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("merchantId", merchantId);
		List<TradeOrder> list = query(sql, paramMap);
		return list.size() > 0 ? list.get(0).getTradeTime() : null;
	}

	/**
	 * 
	 * @Description: 根据交易号查询交易订单
	 * @param tradeNo
	 * @param merchantId
	 * @param pageSize
	 * @param pageNumber
	 * @return 
	 * @see cn.teldavel.yun.core.merchant.dao.TradeOrderDao#merchantFindList(java.lang.String, java.lang.Long, int, int)
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Page<TradeOrderVO> merchantFindList(String tradeNo, Long merchantId,int pageSize,int pageNumber) {
		// Matches one merchant's orders with exactly this trade number and joins the member's
		// mobile and nickname onto each row.
		StringBuffer sql = new StringBuffer("select a.*,b.mobile,b.nick_name "
				+ "\nfrom yun_trade_order a"
				+ "\nLEFT JOIN yun_member b"
				+ "\non a.member_id = b.id"
				+ "\nwhere a.merchant_id =:merchantId"
				+ "\nand a.trade_no =:tradeNo\n");
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("merchantId", merchantId);
		paramMap.put("tradeNo", tradeNo);
		String sqlCount="select count(*) from   ( "+sql.toString()+") t__ ";
		return super.queryForPage(sql.toString(), sqlCount.toString(), pageSize, pageNumber, paramMap,TradeOrderVO.class);
	}

	/**
	 * 
	 * @Description: 条件查询交易列表
	 * @param pageSize
	 * @param pageNumber
	 * @param paramMap
	 * @param order
	 * @return 
	 * @see cn.teldavel.yun.core.merchant.dao.TradeOrderDao#merchantFindAllPage(int, int, java.util.Map, cn.teldavel.basic.model.Order)
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Page<TradeOrderVO> merchantFindAllPage(int pageSize,int pageNumber,Map<String, Object> paramMap, Order order) {
		// The caller's map is changed in place: merchantId is replaced by its string form, and
		// content gets % added around it. Reusing the same map for a second call would wrap
		// content twice.
		StringBuffer sql = new StringBuffer("select a.*,b.mobile,b.nick_name "
				+ "\nfrom yun_trade_order a "
				+ "\nLEFT JOIN yun_member b"
				+ "\non a.member_id = b.id"
				+ "\nwhere a.merchant_id =:merchantId\n");
		paramMap.put("merchantId", MapUtils.getString(paramMap, "merchantId"));
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "content"))){
			// One bound content value is tested against trade number, subject, member mobile and
			// nickname, so a match in any of them includes the row.
			sql.append(" and (a.trade_no like :content or a.trade_subject like :content or b.mobile like :content or b.nick_name like :content)\n");
			paramMap.put("content", "%"+MapUtils.getString(paramMap, "content")+"%");
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "tradeState"))){
			sql.append(" and a.trade_state = :tradeState\n");
			paramMap.put("tradeState", MapUtils.getString(paramMap, "tradeState"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "tradeWay"))){
			// find_in_set matches one entry of the comma-separated trade_way column, so a stored
			// value "1,3" matches tradeWay "3".
			sql.append(" and find_in_set (:tradeWay, a.trade_way)\n");
			paramMap.put("tradeWay", MapUtils.getString(paramMap, "tradeWay"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "assetType"))){
			sql.append(" and a.asset_type = :assetType\n");
			paramMap.put("assetType", MapUtils.getString(paramMap, "assetType"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "beginTime"))){
			sql.append(" and a.trade_time >= :beginTime\n");
			paramMap.put("beginTime", MapUtils.getString(paramMap, "beginTime"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "endTime"))){
			sql.append(" and a.trade_time <= :endTime\n");
			paramMap.put("endTime", MapUtils.getString(paramMap, "endTime"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "beginAmount"))){
			sql.append(" and a.trade_amount >= :beginAmount\n");
			paramMap.put("beginAmount", MapUtils.getString(paramMap, "beginAmount"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "endAmount"))){
			sql.append(" and a.trade_amount <= :endAmount\n");
			paramMap.put("endAmount", MapUtils.getString(paramMap, "endAmount"));
		}
		if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "hasRefund"))){
			sql.append(" and a.has_refund = :hasRefund\n");
			paramMap.put("hasRefund", MapUtils.getString(paramMap, "hasRefund"));
		}
		// order and its direction must be non-null. The direction is an enum name, so only the
		// property needs the identifier check.
		if(StringUtil.isNotBlank(order.getProperty())&&StringUtil.isNotBlank(order.getDirection().name())
				&&SQL_IDENTIFIER.matcher(order.getProperty()).matches()){
			sql.append(" ORDER BY  "+order.getProperty()+"  "+order.getDirection().name());
		}else{
			sql.append("ORDER BY a.trade_time DESC");
		}
		// The count wraps the full, already ordered query as a derived table named t__.
		String sqlCount="select count(*) from   ( "+sql.toString()+") t__ ";
		return super.queryForPage(sql.toString(), sqlCount.toString(), pageSize, pageNumber, paramMap,TradeOrderVO.class);
	}

	/**
	 * 小时统计 
	 * @param merchantId 商户id
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MorrisAnalyzeVo> countTradeAmountByHour(Long merchantId) {
		// Sums trade amounts per hour of day for one merchant.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DATE_FORMAT(trade_time,'%k:00') period,SUM(trade_amount) amount FROM yun_trade_order ");
		// Rows are grouped and ordered by HOUR as well as the '%k:00' label. The label is not
		// zero-padded, so sorting by the text would put "10:00" before "9:00".
		sql.append("WHERE trade_time >= :dayTime AND merchant_id = :merchantId AND trade_state = 1 GROUP BY DATE_FORMAT(trade_time,'%k:00'),HOUR(trade_time) ORDER BY HOUR(trade_time)");
		Map<String, Object> params = new HashMap<String, Object>();
		// The cutoff is midnight at the start of the day one week ago. Each hour bucket therefore
		// adds up that hour across roughly eight days.
		params.put("dayTime", DateUtil.format(DateUtil.addWeeks(new Date(), -1),"yyyy-MM-dd")+" 00:00:00");
		params.put("merchantId", merchantId);
		return super.query(sql.toString(), params,MorrisAnalyzeVo.class);
	}

	/**
	 * 天统计 
	 * @param merchantId 商户id
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MorrisAnalyzeVo> countTradeAmountByDay(Long merchantId) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DATE_FORMAT(trade_time,'%m-%d') period,SUM(trade_amount) amount FROM yun_trade_order ");
		// The label leaves out the year, but grouping and ordering use '%y-%m-%d'. That keeps
		// 12-31 ahead of 01-01 across a year change and keeps the same day in different years
		// apart.
		sql.append("WHERE trade_time >= :dayTime AND merchant_id = :merchantId AND trade_state = 1 GROUP BY DATE_FORMAT(trade_time,'%m-%d'),DATE_FORMAT(trade_time,'%y-%m-%d') ORDER BY DATE_FORMAT(trade_time,'%y-%m-%d')");
		Map<String, Object> params = new HashMap<String, Object>();
		// The cutoff is midnight 28 days before today, so up to 29 daily buckets, today included,
		// can come back.
		params.put("dayTime", DateUtil.format(DateUtil.addDays(new Date(), -28),"yyyy-MM-dd")+" 00:00:00");
		params.put("merchantId", merchantId);
		return super.query(sql.toString(), params,MorrisAnalyzeVo.class);
	}

	/**
	 * 月统计 
	 * @param merchantId 商户id
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MorrisAnalyzeVo> countTradeAmountByMonth(Long merchantId) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DATE_FORMAT(trade_time,'%Y-%m') period,SUM(trade_amount) amount FROM yun_trade_order ");
		sql.append("WHERE trade_time >= :dayTime AND merchant_id = :merchantId AND trade_state = 1 GROUP BY DATE_FORMAT(trade_time,'%Y-%m') ORDER BY DATE_FORMAT(trade_time,'%Y-%m')");
		Map<String, Object> params = new HashMap<String, Object>();
		// The cutoff is the first day of the month 11 months back. In March, for example, that is
		// 1 April of the previous year, which gives twelve monthly buckets including the current
		// month.
		params.put("dayTime", DateUtil.format(DateUtil.addMonths(new Date(), -11),"yyyy-MM")+"-"+"01 00:00:00");
		params.put("merchantId", merchantId);
		return super.query(sql.toString(), params,MorrisAnalyzeVo.class);
	}

	@Override
	public TradeOrder findById(Long orderId) {
		String sql="select * from yun_trade_order where id=:id";
		Map<String, Object> paramMap=new HashMap<>();
		paramMap.put("id", orderId);
		List<TradeOrder> list=super.query(sql, paramMap);
		// Returns null when no row has this id, and otherwise the first row.
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}
	
}
