/*
 * Declares paged income queries for a member account, one over balance income records and one over
 * finance income records.
 */
package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;
import cn.teldavel.yun.fund.finance.vo.FinanceIncomdeVO;

public interface BenifitService {
	public Page<BalanceIncomdeVO> queryBalanceIncomdeVOForPage(Long memberAccount, int pageNo, int pageSize);

	public Page<FinanceIncomdeVO> queryFinanceIncomdeVOForPage(Long memberAccount, int pageNo, int pageSize);
}
