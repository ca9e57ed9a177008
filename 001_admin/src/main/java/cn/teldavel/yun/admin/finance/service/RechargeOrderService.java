package cn.teldavel.yun.admin.finance.service;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;

/**
 * 充值订单服务接口
 *
 */
public interface RechargeOrderService extends BaseService<RechargeOrder, Long> {
    /**
     * 分页查询所有充值订单列表
     *
     * @param memberId 会员ID
     * @param pageable 分页参数
     * @return 充值订单列表
     */
    Page<RechargeOrder> findPage(Long memberId, Pageable pageable);

    /**
     * 审核充值订单，变更充值订单状态，重新处理
     *
     * @param orderSn   订单号
     * @param adminName 审核人
     * @return Message 审核结果
     */
    Message rehandle(String orderSn, String adminName) throws Exception;
}
