/*
 * Bridges the admin finance-rate calls to a remote finance rate service. setDailyRate packs its
 * four arguments into one string map and forwards it, returning the remote Message unchanged. The
 * getter hands back the remote configuration object as is.
 */
package cn.teldavel.yun.admin.fund.service.impl;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.admin.fund.service.FundFinanceService;
import cn.teldavel.yun.fund.finance.remote.FinanceRateRemote;
import cn.teldavel.yun.fund.finance.vo.FinanceRateConfigVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("fundFinanceServiceImpl")
public class FundFinanceServiceImpl implements FundFinanceService {


    @Resource(name = "financeRateRemoteProxy")
    private FinanceRateRemote financeRateRemote;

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

        return financeRateRemote.configFinanceRate(paramMap);
    }

    @Override
    public FinanceRateConfigVO getFinanceRateConfigVO() {
        return financeRateRemote.getFinanceRateConfigVO();
    }
}
