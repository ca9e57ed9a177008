/*
 * Provides salary bill CRUD through the base class and a lookup of all bills for one salary plan.
 * Both are backed by the same injected salary bills DAO.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.finance.service.SalaryBillsService;
import cn.teldavel.yun.core.finance.dao.SalaryBillsDao;
import cn.teldavel.yun.core.finance.entity.SalaryBills;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 工资单服务实现
 *
 */
@Service("salaryBillsServiceImpl")
public class SalaryBillsServiceImpl extends BaseServiceImpl<SalaryBills, Long> implements SalaryBillsService {

    @Resource(name = "salaryBillsDaoImpl")
    private SalaryBillsDao salaryBillsDao;

    /**
     * 设置 DAO
     *
     * @param salaryBillsDao salaryBillsDao
     */
    @Resource(name = "salaryBillsDaoImpl")
    public void setSalaryBillsDao(SalaryBillsDao salaryBillsDao) {
        // Registers the DAO with the base class so the inherited CRUD acts on salary bills.
        super.setDao(salaryBillsDao);
    }

    /**
     * 根据工资计划获取工资单
     *
     * @param id 工资计划ID
     * @return 工资单
     */
    @Override
    public List<SalaryBills> getBillsByPlanId(Long id) {
        // Delegates directly, so the result is whatever the DAO returns for the plan id.
        return salaryBillsDao.findByPlan(id);
    }

}
