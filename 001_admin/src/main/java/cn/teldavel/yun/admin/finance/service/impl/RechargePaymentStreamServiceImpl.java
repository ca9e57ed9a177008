/*
 * Looks up a recharge payment stream by its stream number. Generic CRUD comes from the base class,
 * using the DAO set in the setter.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.finance.service.RechargePaymentStreamService;
import cn.teldavel.yun.core.finance.dao.RechargePaymentStreamDao;
import cn.teldavel.yun.core.finance.entity.RechargePaymentStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("rechargePaymentStreamServiceImpl")
public class RechargePaymentStreamServiceImpl extends BaseServiceImpl<RechargePaymentStream, Long> implements RechargePaymentStreamService {
    @Resource(name = "rechargePaymentStreamDaoImpl")
    private RechargePaymentStreamDao rechargePaymentStreamDao;

    @Resource(name = "rechargePaymentStreamDaoImpl")
    public void setRechargePaymentStreamDao(RechargePaymentStreamDao rechargePaymentStreamDao) {
        // Gives the DAO to the base class for the inherited operations.
        super.setDao(rechargePaymentStreamDao);
    }

    @Override
    public RechargePaymentStream getPaymentStreamBySn(String sn) {
        // The key streamSn must match the parameter name the DAO query reads.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("streamSn", sn);
        // Queries by stream number without any sorting.
        List<RechargePaymentStream> list = this.rechargePaymentStreamDao.query(paramMap);
        // Returns the first matching row, or null when nothing matches.
        return list.size() > 0 ? list.get(0) : null;
    }
}
