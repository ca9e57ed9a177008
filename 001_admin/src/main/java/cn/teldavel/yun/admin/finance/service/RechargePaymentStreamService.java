package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.finance.entity.RechargePaymentStream;

/**
 * 后台充值流水接口
 */
public interface RechargePaymentStreamService extends BaseService<RechargePaymentStream, Long> {
    /**
     * 根据流水编号查询流水详情
     *
     * @param sn 流水编号
     * @return 流水详情
     */
    RechargePaymentStream getPaymentStreamBySn(String sn);
}
