package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.vo.MemberVO;

import java.util.Map;

/**
 * Dao - 会员
 *
 */
public interface MemberDao extends BaseDao<Member, Long> {

	/**
	 * 分页查询会员(含实名与资产账号)
	 *
	 * @param pageSize   每页记录数
	 * @param pageNumber 页码
	 * @param paramMap   searchProperty, searchValue, orderProperty, orderDirection
	 * @return 会员分页
	 */
	Page<MemberVO> findMemberPage(int pageSize, int pageNumber, Map<String, Object> paramMap);

	/**
	 * 重置会员登录密码
	 *
	 * @param id  会员ID
	 * @param pwd 新密码
	 * @return 更新记录数
	 */
	int updateMemberDefualtPwd(Long id, String pwd);

	/**
	 * 查询使用该手机号的会员
	 *
	 * @param mobile 手机号
	 * @return 会员, 不存在时为null
	 */
	Member mobileExists(String mobile);

	/**
	 * 根据手机号查询会员
	 *
	 * @param mobile 手机号
	 * @return 会员, 不存在时为null
	 */
	Member findByMobile(String mobile);
}
