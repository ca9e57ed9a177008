/*
 * Member asset service that combines the local asset DAO with a remote account proxy: it reads
 * asset records, builds account queries from them, and clears an asset's lock state.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.member.service.MemberAssetService;
import cn.teldavel.yun.core.member.dao.MemberAssetDao;
import cn.teldavel.yun.core.member.entity.MemberAsset;
import cn.teldavel.yun.fund.account.remote.AccountRemote;
import cn.teldavel.yun.fund.account.vo.AccountVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("memberAssetServiceImpl")
public class MemberAssetServiceImpl extends BaseServiceImpl<MemberAsset, Long>
		implements MemberAssetService {

	@Resource(name = "memberAssetDaoImpl")
	private MemberAssetDao memberAssetDao;

	@Resource(name = "accountRemoteProxy")
	private AccountRemote accountRemote;

	@Override
	public MemberAsset getAssetInfo(Long id) {
		return memberAssetDao.getAssetInfo(id);
	}

	@Override
	public AccountVO getAccountByMemberAccount(Long member_account) {
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("member_account", member_account.toString());
		// The asset number from the local record becomes the balance_account key, so the member
		// must already have an asset record, and member_account must be non-null for toString.
		MemberAsset info = memberAssetDao.getAssetInfo(member_account);
		params.put("balance_account", info.getAssetNo());
		return accountRemote.query(params);
	}


	@Override
	@Transactional
	public int removeAssetLock(Long id) {

		// Read and update run in one transaction; unlocking also resets the pay failure count to
		// zero and clears the lock date, and the DAO update count is returned.
		MemberAsset ma = memberAssetDao.getAssetInfo(id);
		ma.setIsLocked(false);
		ma.setLockedDate(null);
		ma.setPayFailureCount(0);
		return memberAssetDao.update(ma);
	}


}
