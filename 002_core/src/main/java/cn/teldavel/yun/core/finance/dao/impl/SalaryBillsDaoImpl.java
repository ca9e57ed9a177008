/*
 * Reads and deletes salary bill rows in yun_salary_bills, using named-parameter SQL through
 * BaseDaoImpl's query and delete. findByPlan lists a plan's bills in ascending id order. The
 * real-name and account-number lookups sort by id descending and keep the first row, so the
 * highest id wins and null means no match. deleteSalaryBillsByPlan clears all of a plan's bills in
 * one statement.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.finance.dao.SalaryBillsDao;
import cn.teldavel.yun.core.finance.entity.SalaryBills;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @description 账单
 */
@Repository("salaryBillsDaoImpl")
public class SalaryBillsDaoImpl extends BaseDaoImpl<SalaryBills, Long> implements SalaryBillsDao {

    /**
     * Never null: a plan without bills gives an empty list.
     */
    @Override
    public List<SalaryBills> findByPlan(Long planId) {
        // Sorting by id gives a stable order for the listed bills; a plan with no bills gives an
        // empty list.
        String sql = "select * from yun_salary_bills where plan_id = :planId order by id";
        Map<String, Object> paramMap = new HashMap<>();
        // A null planId makes the SQL comparison plan_id = null, which matches no row, so the
        // result is empty.
        paramMap.put("planId", planId);
        return this.query(sql, paramMap);
    }

    /**
     * The newest bill with this real name, or null.
     */
    @Override
    public SalaryBills getSalaryBillsByRealName(String realName) {
        // Several bills may share a real name; with matching ids 4 and 9, descending order puts 9
        // first and that bill is returned.
        String sql = "select * from yun_salary_bills where real_name = :realName order by id desc";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("realName", realName);
        List<SalaryBills> list = this.query(sql, paramMap);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The newest bill paid to this account, or null.
     */
    @Override
    public SalaryBills getSalaryBillsByAccountNo(String accountNo) {
        // Same highest-id rule as the real-name lookup, here applied to account_no.
        String sql = "select * from yun_salary_bills where account_no = :accountNo order by id desc";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("accountNo", accountNo);
        List<SalaryBills> list = this.query(sql, paramMap);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void deleteSalaryBillsByPlan(Long planId) {
        // Removes every bill of the plan at once; a plan without bills, or a null planId, deletes
        // nothing.
        String sql = "delete from yun_salary_bills where plan_id = :planId";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("planId", planId);
        this.delete(sql, paramMap);
    }
}
