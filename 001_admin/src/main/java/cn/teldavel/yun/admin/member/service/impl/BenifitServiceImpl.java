/*
 * Builds remote income queries for a member. Each method looks up the member's asset record
 * through the DAO, packs the account, asset number and paging values into a string map, and hands
 * that map to the matching remote proxy. Both methods share this parameter layout and differ only
 * in which remote they call.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.member.service.BenifitService;
import cn.teldavel.yun.core.member.dao.MemberAssetDao;
import cn.teldavel.yun.core.member.entity.MemberAsset;
import cn.teldavel.yun.fund.balance.remote.BalanceIncomeRemote;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;
import cn.teldavel.yun.fund.finance.remote.FinanceIncomeRemote;
import cn.teldavel.yun.fund.finance.vo.FinanceIncomdeVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("benifitServiceImpl")
public class BenifitServiceImpl implements BenifitService {

	@Resource(name = "balanceIncomeRemoteProxy")
	private BalanceIncomeRemote balanceIncomeRemote;

	@Resource(name = "financeIncomeRemoteProxy")
	private FinanceIncomeRemote financeIncomeRemote;

	@Resource(name = "memberAssetDaoImpl")
	private MemberAssetDao memberAssetDao;

	@Override
	public Page<BalanceIncomdeVO> queryBalanceIncomdeVOForPage(
			Long memberAccount, int pageNo, int pageSize) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("member_account", memberAccount.toString());
		// Requires an asset record for this member; its asset number is sent as the balance
		// account, and a missing record fails here before any remote call.
		MemberAsset info = memberAssetDao.getAssetInfo(memberAccount);
		params.put("balance_account", info.getAssetNo());
		// Paging values are sent as strings, so page 2 of size 10 becomes "2" and "10".
		params.put("page_no", pageNo + "");
		params.put("page_size", pageSize + "");
		return balanceIncomeRemote.queryBalanceIncomdeVOForPage(params);
	}

	@Override
	public Page<FinanceIncomdeVO> queryFinanceIncomdeVOForPage(
			Long memberAccount, int pageNo, int pageSize) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("member_account", memberAccount.toString());
		MemberAsset info = memberAssetDao.getAssetInfo(memberAccount);
		params.put("balance_account", info.getAssetNo());
		params.put("page_no", pageNo + "");
		params.put("page_size", pageSize + "");
		return financeIncomeRemote.queryFinanceIncomdeVOForPage(params);
	}
}
