/*
 * Remote calls that query or initialise an account from string parameters, each returning an
 * AccountVO.
 */
package cn.teldavel.yun.fund.account.remote;

import cn.teldavel.yun.fund.account.vo.AccountVO;

import java.util.Map;

public interface AccountRemote {

    public AccountVO query(Map<String, String> reqParamMap);

    public AccountVO init(Map<String, String> reqParamMap);

}
