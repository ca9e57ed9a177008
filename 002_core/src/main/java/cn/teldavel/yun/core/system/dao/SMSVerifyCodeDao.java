package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.system.entity.SMSVerifyCode;

/**
 * Dao - 短信验证码
 * 
 */
public interface SMSVerifyCodeDao extends BaseDao<SMSVerifyCode, Long> {

	/**
	 * 查找指定手机号码的 短信验证码
	 * 
	 * @param mobile
	 *            手机号码
	 * @param type
	 *            验证码类型
	 * @return 短信验证码
	 */
	public SMSVerifyCode getSMSVerifyCode(String mobile, int type);

	/**
	 * 修改验证码的有效性
	 * 
	 * @param id
	 * @return
	 */
	public int updateOverdueDate(Long id);
}
