/*
 * Builds SQL over yun_merchant and runs it through the base DAO's query, queryForCount,
 * queryForPage and update helpers, joining yun_brand, yun_category, yun_merchant_tag,
 * yun_dynamic_msg or yun_review where a method needs them. The paged searches build one FROM/WHERE
 * fragment, reuse it for both the list query and the count query, and bind every placeholder by
 * name in a single map. Lookups by code, name or max id return the first row found or null.
 * updateScoreInfo is the only method here that writes: it copies review aggregates onto the
 * merchant row.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.MerchantDao;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

@Repository(value="merchantDaoImpl")
public class MerchantDaoImpl extends BaseDaoImpl<Merchant, Long> implements
		MerchantDao {

	/**
	 * Returns null without querying for a null or empty code; otherwise it returns the first
	 * matching row, or null when none match.
	 */
	public Merchant getMerchantByCode(String code){
		if(StringUtil.isEmpty(code)){
			return null;
		}
		String sql="select * from yun_merchant where code = :code";
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("code", code);
		List<Merchant> merchants=super.query(sql, param);
		if(merchants!=null && !merchants.isEmpty()){
			return merchants.get(0);
		}
		return null;
	}

	@Override
	public Page<Merchant> getMerchantsPage(int pageSize, int pageNo, Double longitude, Double latitude, Integer status, Long category, Boolean isTop,
			String navType, String orderType, String filterCond, String searchWord) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		String sqlQuery = "SELECT m.id,m.code,m.name,m.full_name,m.phone,m.logo,m.address,m.area_id,m.longitude,m.latitude,m.create_date,m.category,m.score,m.total_score,m.score_count,m.business_time,m.description,m.brand_id";
		// The distance column is selected only when both coordinates are given, and the ORDER BY
		// clauses below use it only under the same condition.
		if(longitude != null && latitude != null){
			sqlQuery += ",getDistance(:latitude,:longitude,m.latitude,m.longitude) as distance ";
			paramMap.put("latitude", latitude);
			paramMap.put("longitude", longitude);
		}

		String sqlCount = "SELECT COUNT(1) ";

		String whereSql = " FROM yun_merchant m ";
		whereSql += " LEFT JOIN yun_brand b ON b.id = m.brand_id ";
		whereSql += " LEFT JOIN yun_category c ON c.id = m.category ";
		// Only rows with is_alliance_store = 1 are listed. status is bound even when null, and a
		// comparison with NULL is never true in SQL, so a null status gives an empty page.
		whereSql += " where m.status = :status and m.is_alliance_store = 1 ";
		paramMap.put("status", status);
		if(category != null){
			whereSql += " AND m.category =:category ";
			paramMap.put("category", category);
		}
		if(isTop != null){
			whereSql += " AND m.is_top =:isTop ";
			paramMap.put("isTop", isTop);
		}

		// For navType "discount", only merchants with at least one dynamic message whose time
		// window contains the current moment are kept.
		if("discount".equals(navType)){
			whereSql += " AND  exists(select 1 from yun_dynamic_msg d where d.merchant_id=m.id AND d.start_time <= :nows AND d.end_time >= :nows ) ";
			paramMap.put("nows", new Date());
		}
		
		// newMerchant keeps merchants created within the 30 days up to the database's current
		// date. brandMerchant keeps merchants whose brand_id points to an existing brand row.
		if("newMerchant".equals(filterCond)){
			whereSql += " AND  DATE_SUB(CURDATE(), INTERVAL 30 DAY) <= m.create_date ";
		} else if("brandMerchant".equals(filterCond)){
			whereSql += " AND  exists(select 1 from yun_brand b where b.id=m.brand_id) ";
		}
		
		// The brand and category joins let b.name and c.name be searched. The word is wrapped in %
		// for a substring match on every listed column.
		if (StringUtil.isNotEmpty(searchWord)) {
			whereSql += " AND (m.name LIKE :searchWord OR m.full_name LIKE :searchWord OR m.search_tag LIKE :searchWord OR m.evaluate_tag LIKE :searchWord  OR m.serve_tag LIKE :searchWord  OR b.name LIKE :searchWord OR c.name LIKE :searchWord)";
			paramMap.put("searchWord", "%" + searchWord + "%");
		}
		// Both queries share one WHERE fragment, so the total count matches the rows paged
		// through. Only the list query gets the distance column and the ORDER BY.
		sqlQuery += whereSql;
		sqlCount += whereSql;
		
		// "positive" orders by score. "near" orders by distance, or adds no ORDER BY when
		// coordinates are missing. Any other value orders by score, then is_top, then distance
		// when coordinates are known.
		if("positive".equals(orderType)){
			sqlQuery += " ORDER BY m.score desc ";
		} else if("near".equals(orderType)){
			if(longitude != null && latitude != null){
				// The first key puts rows with no distance last. Example: distances 120, null and
				// 80 come back as 80, 120, null.
				sqlQuery += " ORDER BY IF(ISNULL(CAST(distance AS SIGNED INTEGER)),1,0),CAST(distance AS SIGNED INTEGER) ";
			}
		} else {
			sqlQuery += " ORDER BY m.score desc,m.is_top desc ";
			if(longitude != null && latitude != null){
				sqlQuery += ",IF(ISNULL(CAST(distance AS SIGNED INTEGER)),1,0),CAST(distance AS SIGNED INTEGER) ";
			}
		}
		return this.queryForPage(sqlQuery, sqlCount, pageSize, pageNo, paramMap);
	}

	@Override
	public Integer getMerchantCountByBrandId(Long brandId) {
		// A null brand returns null without querying.
		if(brandId == null){
			return null;
		}
		String sql = "select COUNT(1)  from yun_merchant where brand_id = :brandId";
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("brandId", brandId);
		return super.queryForCount(sql, param);
	}

	/*
	 * (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.MerchantDao#findMerchantsByCategoryId(java.lang.Long)
	 */
	@Override
	public List<Merchant> findMerchantsByCategoryId(Long categoryId) {
		// Passing null dates adds no date filter.
		return this.findMerchantsByCategoryId(categoryId, null, null);
	}

	@Override
	public List<Merchant> findMerchantsByCategoryId(Long categoryId, Date beginDate, Date endDate) {
		StringBuilder sqlSB = new StringBuilder("select * from yun_merchant where 1=1");
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// A null categoryId adds no category filter, so merchants of every category within the
		// date bounds are returned.
		if (null != categoryId && !"".equals(categoryId)) {
			sqlSB.append(" and category = :categoryId");
			paramMap.put("categoryId", categoryId);
	    }
		if(beginDate != null){
			sqlSB.append(" and create_date>=:beginDate");
			// Dates are bound as yyyy-MM-dd strings, so their time-of-day part is dropped before
			// the comparison.
			paramMap.put("beginDate", DateUtil.dateToString(beginDate, "yyyy-MM-dd"));
		}
		if(endDate != null){
			sqlSB.append(" and create_date<=:endDate");
			paramMap.put("endDate", DateUtil.dateToString(endDate, "yyyy-MM-dd"));
		}
		return super.query(sqlSB.toString(), paramMap);
	}

	@Override
	public boolean isCodeExist(Long id, String code) {
		StringBuilder sqlSB = new StringBuilder("select id from yun_merchant where 1=1");
		Map<String,Object> paramMap = new HashMap<String,Object>();
		if(id!=null){
			sqlSB.append(" and id <> :id");
			paramMap.put("id", id);
		}
		if (!StringUtil.isEmpty(code)) {
			sqlSB.append(" and code = :code");
			paramMap.put("code", code);
	    }
		// Only the id column is selected, since only the number of rows decides the result.
		List<Merchant> merchants=super.query(sqlSB.toString(), paramMap);
		return merchants!=null && merchants.size() > 0;
	}

	/*
	 * (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.MerchantDao#findPage(int, int, java.util.Map)
	 */
	@Override
	public Page<Merchant> findPage(int pageNo, int pageSize, Map<String, Object> paramMap) {
		StringBuilder sqlSB = new StringBuilder("select m.id,m.create_date,m.name,m.is_top,m.phone,m.address,m.is_open_paymen,m.is_alliance_store,m.status,");
		sqlSB.append("m.category,m.code,c.name category_name,b.name brandName from yun_merchant m ");
		sqlSB.append("left join yun_category c on m.category = c.id ");
		sqlSB.append("left join yun_brand b on m.brand_id = b.id ");
		// The tag table is joined only when a tagId is given; the later mt.tag_id condition then
		// keeps just the rows for that tag.
		if(MapUtils.getLong(paramMap, "tagId") != null){
			sqlSB.append("left join yun_merchant_tag mt on mt.merchant_id = m.id ");
		}
		sqlSB.append("where 1=1 ");
		Map<String, Object> params = new HashMap<>();
		if(MapUtils.getLong(paramMap, "categoryId") != null){
			// Matches the category itself or any category below it. Example: categoryId 3 matches
			// m.category = 3 and any category whose tree_path contains ",3,".
			sqlSB.append(" and (m.category = :cId or c.tree_path like :cPath)"); 
			params.put("cId", MapUtils.getLong(paramMap, "categoryId"));
			params.put("cPath", "%," + MapUtils.getLong(paramMap, "categoryId") + ",%");
		}
		if(MapUtils.getLong(paramMap, "tagId") != null){
			sqlSB.append(" and mt.tag_id = :tagId");
			params.put("tagId", MapUtils.getLong(paramMap, "tagId"));
		}
		if(MapUtils.getLong(paramMap, "brandId") != null){
			sqlSB.append(" and m.brand_id = :brandId"); 
			params.put("brandId", MapUtils.getLong(paramMap, "brandId"));
		}
		// The value is read as text and turned into a Boolean by Boolean.valueOf, so "true" in any
		// letter case gives true and any other text gives false.
		if(MapUtils.getString(paramMap, "isOpenPaymen") != null){
			sqlSB.append(" and m.is_open_paymen = :isOpenPaymen");
			params.put("isOpenPaymen", Boolean.valueOf(MapUtils.getString(paramMap, "isOpenPaymen")));
		}
		if(MapUtils.getString(paramMap, "isAllianceStore") != null){
			sqlSB.append(" and m.is_alliance_store = :isAllianceStore");
			params.put("isAllianceStore", Boolean.valueOf(MapUtils.getString(paramMap, "isAllianceStore")));
		}
		// MapUtils.getBoolean returns null for a missing key, which leaves this filter off.
		if(MapUtils.getBoolean(paramMap, "isTop")!=null){
			sqlSB.append(" and m.is_top = :isTop");
			params.put("isTop",MapUtils.getBoolean(paramMap, "isTop"));
		}
		if (!StringUtil.isEmpty(MapUtils.getString(paramMap, "name"))) {
			sqlSB.append(" and m.name like :name");
			params.put("name", "%" + MapUtils.getString(paramMap, "name") + "%");
		}
		if (!StringUtil.isEmpty(MapUtils.getString(paramMap, "code"))) {
			sqlSB.append(" and m.code = :code");
			params.put("code", MapUtils.getString(paramMap, "code"));
		}

		// 得到总行数
		String sqlCount = "select count(*) from (" + sqlSB.toString() + ") t___";

		// The count wraps the filtered select as a subquery before ORDER BY is added. The sort
		// falls back to newest create_date first when orderProperty or orderDirection is missing
		// or fails its pattern.
		String orderProperty = MapUtils.getString(paramMap, "orderProperty");
		String orderDirection = MapUtils.getString(paramMap, "orderDirection");
		// only plain column names and asc/desc may be spliced into the SQL
		if (!StringUtil.isEmpty(orderProperty) && orderProperty.matches("[\\w.]+")
				&& orderDirection != null && orderDirection.matches("(?i)asc|desc")) {
			sqlSB.append(" order by " + orderProperty + " " + orderDirection);
		} else {
			sqlSB.append(" order by create_date desc");
		}

		return super.queryForPage(sqlSB.toString(), sqlCount, pageSize, pageNo, params);
	}

	@Override
	public Merchant findByCode(String merchantCode) {
		// Passes code as the only entry of the parameter map, with an empty Order array, to the
		// base query helper, then returns the first row or null.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", merchantCode);
		List<Merchant> merchants=query(params, new Order[]{});
		return merchants.size() > 0 ? merchants.get(0) : null;
	}

	@Override
	public Page<Merchant> findMerchantByBrandId(Integer pageNumber, Integer pageSize, String brandId,String merchantCode,String merchantName,String createTime,String endTime,String orderProperty,String orderDirection) {
		// Takes pageNumber before pageSize and passes them on as pageSize, pageNumber. brandId is
		// always bound. createTime and endTime are bound as the given strings, and the database
		// compares them with create_date.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		StringBuffer sqlFrom = new StringBuffer("from yun_merchant ym where 1=1");
		//品牌门店
		sqlFrom.append(" and ym.brand_id = :brandId");
		paramMap.put("brandId",  brandId);

		//店铺编号
		if(!StringUtil.isBlank(merchantCode)){
			sqlFrom.append(" and ym.code = :merchantCode");
			paramMap.put("merchantCode", merchantCode);
		}
		
		//店铺名称
		if(!StringUtil.isBlank(merchantName)){
			sqlFrom.append(" and ym.name like :merchantName");
			paramMap.put("merchantName", "%"+merchantName+"%");
		}
		
		if(!StringUtil.isBlank(createTime)){
			sqlFrom.append(" and ym.create_date >= :createTime");
			paramMap.put("createTime", createTime);
		}

		if(!StringUtil.isBlank(endTime)){
			sqlFrom.append(" and ym.create_date <= :endTime");
			paramMap.put("endTime", endTime);
		}

		if(!StringUtil.isBlank(createTime) && !StringUtil.isBlank(endTime)){
			sqlFrom.append(" and ym.create_date >= :createTime and ym.create_date <= :endTime");
			paramMap.put("createTime", createTime);
			paramMap.put("endTime", endTime);
		}

		// only plain column names and asc/desc may be spliced into the SQL
		if(!StringUtil.isBlank(orderProperty) && !StringUtil.isBlank(orderDirection)
				&& orderProperty.matches("[\\w.]+") && orderDirection.matches("(?i)asc|desc")){
			// The ORDER BY is appended to the shared fragment, so the count query carries it too.
			sqlFrom.append(" order by "+orderProperty+" "+ orderDirection +"");
		}
		String sqlQuery = "select ym.* "+sqlFrom;
		String sqlCount = "select count(1) "+sqlFrom;
		return queryForPage(sqlQuery, sqlCount, pageSize, pageNumber, paramMap);
	}
	
	/*
	 * (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.MerchantDao#findOtherSubbranchPage(int, int, java.lang.Long, java.lang.Long, java.lang.Double, java.lang.Double)
	 */
	@Override
	public Page<Merchant> findOtherSubbranchPage(int pageNo, int pageSize,
			Long brandId, Long exceptMerchantId, Double longitude, Double latitude) {
		// Lists the branches of a brand with status 1 that are alliance stores, optionally leaving
		// out one merchant id. Without both coordinates, no distance column and no ORDER BY are
		// added.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		String sqlQuery = "SELECT m.id,m.code,m.name,m.full_name,m.phone,m.address,m.area_id,m.longitude,m.latitude";
		if(longitude != null && latitude != null){
			sqlQuery += ",getDistance(:latitude,:longitude,m.latitude,m.longitude) as distance ";
			paramMap.put("latitude", latitude);
			paramMap.put("longitude", longitude);
		}

		String sqlCount = "SELECT COUNT(1) ";

		String whereSql = " FROM yun_merchant m ";
		whereSql += " where m.status = 1 and m.is_alliance_store = 1 ";
		if(brandId != null){
			whereSql += " and m.brand_id = :brandId";
			paramMap.put("brandId", brandId);
		}
		if(exceptMerchantId != null){
			whereSql += " and m.id != :exceptMerchantId";
			paramMap.put("exceptMerchantId", exceptMerchantId);
		}
		sqlQuery += whereSql;
		sqlCount += whereSql;
		if(longitude != null && latitude != null){
			sqlQuery += " ORDER BY IF(ISNULL(CAST(distance AS SIGNED INTEGER)),1,0),CAST(distance AS SIGNED INTEGER) ";
		}
		return this.queryForPage(sqlQuery, sqlCount, pageSize, pageNo, paramMap);
	}

	/*
	 * (non-Javadoc)
	 * @see cn.teldavel.yun.core.merchant.dao.MerchantDao#getMaxMerchantId()
	 */
	@Override
	public Long getMaxMerchantId() {
		// max(id) is aliased as id so it maps onto the entity's id. An aggregate without GROUP BY
		// returns one row even on an empty table, with a null id, so the method then returns null.
		String sql="select max(id) as id from yun_merchant";
		List<Merchant> merchants=super.query(sql);
		if(merchants!=null && !merchants.isEmpty()){
			return merchants.get(0).getId();
		}
		return null;
	}
	
	public void updateScoreInfo(Long merchantId){
		// Recomputes the score fields of one merchant from yun_review. Example: reviews scored 4,
		// 5 and 3 give total_score 12, score_count 3 and score 12/3 = 4. The inner join updates
		// nothing when the merchant has no reviews, so its old values stay.
		String sql = "  update yun_merchant b \n" +
				"inner join \n" +
				"(select sum(a.score)/count(1) score ,count(1) score_count, sum(a.score) total_score ,a.merchant_id from yun_review a \n" +
				"where a.merchant_id = :merchantId\n" +
				"group by a.merchant_id) s \n" +
				"on b.id=s.merchant_id \n" +
				"set b.score=s.score,\n" +
				"    b.score_count=s.score_count,\n" +
				"    b.total_score = s.total_score";
		Map<String, Object> param = new HashMap<>();
		param.put("merchantId", merchantId);
		super.update(sql, param);
	}

	@Override
	public Merchant findByMerchantName(String merchantName) {
		// Exact name match. With several matches the first row returned is used; with none the
		// method returns null.
		String sql="select * from yun_merchant where name=:merchantName ";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("merchantName", merchantName);
		List<Merchant> list=super.query(sql, paramMap);
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

}
