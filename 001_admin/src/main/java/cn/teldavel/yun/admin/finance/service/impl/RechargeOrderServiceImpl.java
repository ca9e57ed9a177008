/*
 * Serves recharge orders on the admin side. Paged queries go to the recharge order DAO with a map
 * of member id, search and sort settings. Re-handling an order is delegated to the remote recharge
 * service. No state is kept beyond the injected DAO and remote proxy.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.finance.service.RechargeOrderService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.dao.RechargeOrderDao;
import cn.teldavel.yun.core.finance.entity.RechargeOrder;
import cn.teldavel.yun.remote.trade.RechargeRemote;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 充值订单服务实现
 *
 */
@Service("rechargeOrderServiceImpl")
public class RechargeOrderServiceImpl extends BaseServiceImpl<RechargeOrder, Long> implements RechargeOrderService {
    /**
     * Same bean as the one handed to the base class in the setter; this field serves the class's
     * own paged query.
     */
    @Resource(name = "rechargeOrderDaoImpl")
    private RechargeOrderDao rechargeOrderDao;
    @Resource(name = "rechargeRemoteProxy")
    private RechargeRemote rechargeRemote;

    /**
     * 设置 DAO
     *
     * @param rechargeOrderDao rechargeOrderDao
     */
    @Resource(name = "rechargeOrderDaoImpl")
    public void setRechargeOrderDao(RechargeOrderDao rechargeOrderDao) {
        // Registers the DAO with the base class so the inherited CRUD methods act on recharge
        // orders.
        super.setDao(rechargeOrderDao);
    }

    /**
     * 分页查询所有充值订单列表
     *
     * @param memberId 会员ID
     * @param pageable 分页参数
     * @return 充值订单列表
     */
    @Override
    public Page<RechargeOrder> findPage(Long memberId, Pageable pageable) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        paramMap.put("searchProperty", pageable.getSearchProperty());
        paramMap.put("searchValue", pageable.getSearchValue());
        paramMap.put("orderProperty", pageable.getOrderProperty());
        // The DAO receives the enum constant's name as text; a null order direction would throw
        // here.
        paramMap.put("orderDirection", pageable.getOrderDirection().name());
        return rechargeOrderDao.findPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
    }

    /**
     * 审核充值订单，变更充值订单状态，重新处理
     *
     * @param orderSn   订单号
     * @param adminName 审核人
     * @return Message 审核结果
     */
    @Override
    public Message rehandle(String orderSn, String adminName) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        params.put("auditerName", adminName);
        // The remote reaudit result is returned unchanged, and any exception it throws propagates
        // to the caller.
        return rechargeRemote.reaudit(params);
    }
}
