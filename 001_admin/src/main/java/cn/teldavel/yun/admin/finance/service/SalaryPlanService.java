package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.admin.entity.Admin;
import cn.teldavel.yun.core.finance.entity.SalaryBills;
import cn.teldavel.yun.core.finance.entity.SalaryPlan;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 工资计划服务接口
 *
 */
public interface SalaryPlanService extends BaseService<SalaryPlan, Long> {
    /**
     * 分页查询所有满足条件工资计划列表
     *
     * @param pageable 分页参数
     * @return 工资计划列表
     */
    Page<SalaryPlan> findPage(Pageable pageable);

    /**
     * 保存或者修改工资计划和工资单
     *
     * @param admin           管理员
     * @param salaryPlan      工资计划
     * @param batchImportFile 待导入文件
     * @return 待提示消息列表
     */
    List<SalaryBills> saveSalaryPlanAndSalaryBills(Admin admin, SalaryPlan salaryPlan, MultipartFile batchImportFile) throws Exception;

    /**
     * 生成工资单，审核工资计划
     *
     * @param id   工资计划ID
     * @param name 审核人
     * @return Message 审核结果
     */
    Message bulidSalaryBills(Long id, String name);
}
