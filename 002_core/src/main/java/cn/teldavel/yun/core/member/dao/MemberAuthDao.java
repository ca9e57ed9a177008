package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.member.entity.MemberAuth;

import java.util.Map;

/**
 * Dao - 会员实名认证
 *
 */
public interface MemberAuthDao extends BaseDao<MemberAuth, Long> {

	/**
	 * 查询使用该证件号的实名认证
	 *
	 * @param idNo 证件号
	 * @return 实名认证, 不存在时为null
	 */
	MemberAuth idNoExists(String idNo);

	/**
	 * 查询会员的实名认证
	 *
	 * @param memberId 会员ID
	 * @return 实名认证, 不存在时为null
	 */
	MemberAuth getAutonymByMemberId(Long memberId);

	/**
	 * 分页查询实名认证
	 *
	 * @param pageSize 每页记录数
	 * @param pageNo   页码
	 * @param paramMap 搜索属性 → 搜索值, orderProperty, orderDirection
	 * @return 实名认证分页
	 */
	Page<MemberAuth> findPage(int pageSize, int pageNo, Map<String, Object> paramMap);

	/**
	 * 修改会员实名认证的审核状态
	 *
	 * @param status   审核状态
	 * @param memberId 会员ID
	 * @return 更新记录数
	 */
	int updateIsCheck(Integer status, Long memberId);
}
