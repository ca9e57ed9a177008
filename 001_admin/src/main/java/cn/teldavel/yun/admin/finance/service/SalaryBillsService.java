/*
 * Declares salary bill operations inherited from BaseService plus a lookup of the bills belonging
 * to one salary plan.
 */
package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.finance.entity.SalaryBills;

import java.util.List;

/**
 * 工资单服务接口
 *
 */
public interface SalaryBillsService extends BaseService<SalaryBills, Long> {
    List<SalaryBills> getBillsByPlanId(Long id);
}
