package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.member.entity.MemberAsset;

/**
 * Dao - 会员资产
 *
 */
public interface MemberAssetDao extends BaseDao<MemberAsset, Long> {

	/**
	 * 查询会员的资产账户
	 *
	 * @param memberId 会员ID
	 * @return 资产账户, 不存在时为null
	 */
	MemberAsset getAssetInfo(Long memberId);

	/**
	 * 根据资产账号查询资产账户
	 *
	 * @param assetNo 资产账号
	 * @return 资产账户, 不存在时为null
	 */
	MemberAsset getMoneyAssetByAssetNo(String assetNo);
}
