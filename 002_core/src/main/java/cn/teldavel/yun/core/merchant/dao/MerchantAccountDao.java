package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.MerchantAccount;

/**
 * 商家账户数据接口
 *
 */
public interface MerchantAccountDao extends BaseDao<MerchantAccount, Long> {

	/**
	 * 根据用户名查询商家账号
	 *
	 * @param username 用户名
	 * @return 商家账号
	 */
	MerchantAccount getAccountByUsername(String username);

	/**
	 * 根据商家Id查询商家账号
	 *
	 * @param merchantId 商家Id
	 * @return 商家账号
	 */
	MerchantAccount getAccountById(Long merchantId);

	/**
	 * 修改商家登陆密码
	 *
	 * @param merchantId  商家Id
	 * @param newPassword 新密码
	 * @return 更新结果数
	 */
	int updateAccountPassWord(Long merchantId, String newPassword);
}
