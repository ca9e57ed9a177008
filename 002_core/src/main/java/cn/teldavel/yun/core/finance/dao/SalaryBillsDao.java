/*
 * Data access for salary bill records, with lookups by plan, real name or account number, and a
 * bulk delete of all bills under a plan.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.finance.entity.SalaryBills;

import java.util.List;

/**
 * @description 账单dao层
 */
public interface SalaryBillsDao extends BaseDao<SalaryBills, Long> {

    List<SalaryBills> findByPlan(Long planId);

    SalaryBills getSalaryBillsByRealName(String realName);

    SalaryBills getSalaryBillsByAccountNo(String accountNo);

    /**
     * Removes bills by plan id, so it affects every bill that findByPlan would return for that id.
     */
    void deleteSalaryBillsByPlan(Long planId);
}
