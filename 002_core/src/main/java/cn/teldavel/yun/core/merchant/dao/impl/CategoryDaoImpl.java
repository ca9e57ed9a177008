/*
 * Reads yun_category rows through the base DAO's SQL helpers and treats tree_path as a
 * comma-separated list of ancestor ids, such as ",1,5,". findParents turns that list into an IN
 * query. findChildrens and findCategories match a single id inside it with LIKE '%,id,%', and the
 * commas on both sides keep id 1 from matching 11 or 21. None of these methods write data.
 */
package cn.teldavel.yun.core.merchant.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Order;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.merchant.dao.CategoryDao;
import cn.teldavel.yun.core.merchant.entity.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * dao - 分类
 * 
 */
@Repository(value="categoryDaoImpl")
public class CategoryDaoImpl extends BaseDaoImpl<Category, Long> implements CategoryDao {
	
	@Override
	public List<Category> getAllCategoryList() {
		// Rows are sorted by grade first, so lower grades come before higher ones; within a grade
		// they are sorted by parent, then by the highest orders value.
		String sql="select * from yun_category ORDER BY grade ASC,parent ASC,orders DESC";
		return query(sql);
	}

	public List<Category> findRoots() {
		String sqlQuery = "select * from yun_category where parent is null order by orders desc";
		return query(sqlQuery);
	}

	/**
	 * Example: tree_path ",1,5," splits into "", "1" and "5". The blank token is skipped, which
	 * gives ids [1, 5], and those rows come back ordered by grade. A token that is not a number
	 * makes Long.valueOf throw NumberFormatException.
	 */
	public List<Category> findParents(Long categoryId) {
		Category category = get(categoryId);
		// Returns null, not an empty list, when the category is missing, its path is blank or the
		// path holds no ids.
		if (category != null && !StringUtil.isBlank(category.getTreePath())) {
			List<Long> ids = new ArrayList<Long>();
			for (String id : category.getTreePath().split(",")) {
				if(StringUtil.isNotBlank(id)) {
					ids.add(Long.valueOf(id));
				}
			}
			if (ids.size() > 0) {
				Map<String, Object> params = new HashMap<String, Object>();
				String sqlQuery = "SELECT * FROM yun_category WHERE id IN (:ids) ORDER BY grade ASC";
				params.put("ids", ids);
				return query(sqlQuery, params);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public List<Category> findChildren(Long categoryId, Order order) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (categoryId != null) {
			params.put("parent", categoryId);
			return query(params, new Order[]{order});
		} else {
			return query(params, new Order[]{order});
		}
	}
	
	@Override
	public List<Category> findChildrens(Long categoryId) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer sqlQuery = new StringBuffer();
		sqlQuery.append("SELECT * FROM yun_category WHERE 1 = 1");
		// Matches every descendant of categoryId, not only direct children, because any row whose
		// path contains the id qualifies. A null id returns all categories.
		if (categoryId != null) {
			sqlQuery.append(" AND tree_path LIKE :parentId");
			params.put("parentId", "%," + categoryId + ",%");
		}
		sqlQuery.append(" ORDER BY grade ASC,parent ASC,orders DESC");
		return query(sqlQuery.toString(), params);
	}

	public List<Category> findCategories(Long excludeId) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer sqlQuery = new StringBuffer();
		sqlQuery.append("select * from yun_category where 1 = 1");
		// Example for excludeId 5: the row with id 5 and every row whose tree_path contains ",5,"
		// are left out, so no row of that subtree remains.
		if (excludeId != null) {
			sqlQuery.append(" and id <> :id and tree_path not like :excludeId");
			params.put("excludeId", "%," + excludeId + ",%");
			params.put("id", excludeId);
		}
		sqlQuery.append(" order by orders ");
		return query(sqlQuery.toString(), params);
	}

	
}
