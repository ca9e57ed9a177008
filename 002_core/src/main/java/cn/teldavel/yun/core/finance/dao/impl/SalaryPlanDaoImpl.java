/*
 * Builds the paged, searchable listing of salary plans from yun_salary_plan as native SQL.
 * Optional search and sort keys in the caller's map shape the WHERE and ORDER BY clauses, and a
 * count query is derived from the same text before both go to the base queryForPage.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.dao.SearchSql;
import cn.teldavel.yun.core.finance.dao.SalaryPlanDao;
import cn.teldavel.yun.core.finance.entity.SalaryPlan;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

/**
 * @description 方案
 */
@Repository("salaryPlanDaoImpl")
public class SalaryPlanDaoImpl extends BaseDaoImpl<SalaryPlan, Long> implements SalaryPlanDao {

    @Override
    public Page<SalaryPlan> findSalaryPlanPage(int pageSize, int pageNumber,
            Map<String, Object> paramMap) {
        // "1=1" makes an empty filter valid and lets appended clauses begin with "and".
        StringBuffer sql = new StringBuffer("SELECT  s.* FROM yun_salary_plan s WHERE 1=1  ");
        // Filtering happens only when both searchProperty and searchValue are non-blank;
        // SearchSql.columnName supplies the column to match.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty"))
                && StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))) {
            sql.append(" and  " + SearchSql.columnName(MapUtils.getString(paramMap, "searchProperty"))
                    + " like :searchValue ");
            // Rewrites searchValue in the caller's map as %value%, so "May" matches any plan
            // containing it in the chosen column.
            paramMap.put("searchValue", "%" + MapUtils.getString(paramMap, "searchValue") + "%");
        }
        // Both sort keys must be non-blank for a custom sort; a property without a direction falls
        // back to the default.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty"))
                && StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))) {
            sql.append(" ORDER BY  " + SearchSql.columnName(MapUtils.getString(paramMap, "orderProperty")) + "  "
                    + SearchSql.sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        } else {
            // Default order is newest create_date first.
            sql.append(" ORDER BY  s.create_date  desc ");
        }
        // Wrapping the full query as a derived table makes the count honour the same search
        // filter.
        String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
        return queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
    }
}
