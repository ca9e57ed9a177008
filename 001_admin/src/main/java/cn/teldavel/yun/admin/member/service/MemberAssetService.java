package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.core.member.entity.MemberAsset;
import cn.teldavel.yun.fund.account.vo.AccountVO;

/**
 * Asset data of a member; lookups and the lock removal are keyed by the member account.
 */
public interface MemberAssetService extends BaseService<MemberAsset, Long> {
	
	/**
	 * 根据会员ID取得资产信息
	 * @param id
	 * @return
	 */
	public MemberAsset getAssetInfo(Long id);
	
	/**
	 * 根据memeber_account参数，
	 * 查询账户信息
	 * @param member_account
	 * @return
	 */
	public AccountVO getAccountByMemberAccount(Long member_account);

	
	/**
	 * 根据会员ID解除该会员的资产锁定
	 * @param member_account
	 * @return
	 */
	public int removeAssetLock(Long member_account);
}
