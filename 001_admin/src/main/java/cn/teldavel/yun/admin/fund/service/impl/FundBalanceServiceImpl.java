/*
 * Bridges the admin balance-rate calls to a remote balance rate service. setDailyRate packs its
 * four arguments into one string map and forwards it, returning the remote Message unchanged. The
 * getter hands back the remote configuration object as is.
 */
package cn.teldavel.yun.admin.fund.service.impl;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.admin.fund.service.FundBalanceService;
import cn.teldavel.yun.fund.balance.remote.BalanceRateRemote;
import cn.teldavel.yun.fund.balance.vo.BalanceRateConfigVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("fundBalanceServiceImpl")
public class FundBalanceServiceImpl implements FundBalanceService {


    @Resource(name = "balanceRateRemoteProxy")
    private BalanceRateRemote balanceRateRemote;

    @Override
    public Message setDailyRate(String minDailyRate, String maxDailyRate, Long opId, String opName) {
        // The arguments travel as strings under snake_case keys, so the map holds exactly four
        // entries.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("min_daily_rate", minDailyRate);
        paramMap.put("max_daily_rate", maxDailyRate);
        // String.valueOf on a null Long stores the text "null", not a null value.
        paramMap.put("op_id", String.valueOf(opId));
        paramMap.put("op_name", opName);

        return balanceRateRemote.configBalanceRate(paramMap);
    }

    @Override
    public BalanceRateConfigVO getBalanceRateConfigVO() {
        return balanceRateRemote.getBalanceRateConfigVO();
    }
}
