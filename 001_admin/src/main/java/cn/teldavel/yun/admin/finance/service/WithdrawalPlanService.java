package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 提现计划服务接口
 *
 */
public interface WithdrawalPlanService extends BaseService<WithdrawalPlan, Long> {
    /**
     * 分页查询所有提现计划列表
     *
     * @param status   提现状态
     * @param pageable 分页参数
     * @return 提现计划列表
     */
    Page<WithdrawalPlan> findPage(Integer status, Pageable pageable);

    /**
     * 审核提现计划，变更提现计划状态；若审核失败，则返回，审核成功，调远程接口处理
     *
     * @param sn          提现计划编号
     * @param auditerName 审核人
     * @return Message 审核结果
     */
    Message check(String sn, String auditerName) throws Exception;

    /**
     * 获取提现计划
     *
     * @param sn 提现计划编号
     * @return 提现计划
     */
    WithdrawalPlan getDrawCashPlan(String sn) throws Exception;

    /**
     * 提现成功处理逻辑
     *
     * @param withdrawalPlanId 提现计划ID
     * @param channelSn        渠道流水号
     * @param auditerName      审核人
     * @param remark           备注
     * @return 处理结果
     */
    Message handleSuccess(Long withdrawalPlanId, String channelSn, String remark, String auditerName) throws Exception;

    /**
     * 提现失败处理逻辑
     *
     * @param withdrawalPlanId 提现计划ID
     * @param auditerName      审核人
     * @param reason           失败理由
     * @return 处理结果
     */
    Message handleFail(Long withdrawalPlanId, String reason, String auditerName) throws Exception;

    /**
     * 查询处理中的提现计划列表
     *
     * @return 处理中提现计划列表
     */
    List<WithdrawalPlan> findPlanByHandle();

    /**
     * 批量审核导入
     *
     * @param batchImportFile 待导入文件
     * @param auditerName     审核人
     * @return 审核结果
     */
    Map<String, Object> handleImport(MultipartFile batchImportFile, String auditerName) throws Exception;
}
