package cn.teldavel.yun.fund.balance.remote;

import cn.teldavel.basic.model.Message;

import java.util.Map;

/**
 * Single entry point for balance changes. The outcome comes back inside the returned Message, not
 * as a typed result.
 */
public interface BalanceReqRemote {

    /**
     * 余额标准请求
     *
     * @param reqParamMap 请求参数
     * @return 响应信息
     */
    public Message change(Map<String, String> reqParamMap);

}
