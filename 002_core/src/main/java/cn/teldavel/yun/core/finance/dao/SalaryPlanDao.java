/*
 * Data access for salary plans, adding one paged, searchable listing to the generic BaseDao
 * operations.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.SalaryPlan;

import java.util.Map;

/**
 * @description 方案
 */
public interface SalaryPlanDao extends BaseDao<SalaryPlan, Long> {

    /**
     * Page size comes before page number, the reverse of some other paging calls, so argument
     * order matters.
     */
    Page<SalaryPlan> findSalaryPlanPage(int pageSize, int pageNumber,
            Map<String, Object> paramMap);
}
