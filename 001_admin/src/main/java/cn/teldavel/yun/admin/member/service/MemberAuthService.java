package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.member.entity.MemberAuth;

/**
 * 会员认证
 * 
 */
public interface MemberAuthService {

	/**
	 * 身份证号是否存在
	 * @param idCard
	 * @return true-可用;false-被占用
	 */
	public boolean isIdCardAvailable(String idCard);
	
	/**
	 * 获取分页数据
	 * @param pageable 分页参数
	 * @return
	 */
	public Page<MemberAuth> findPage(Pageable pageable);
	
	/**
	 * 根据会员id查实名认证信息
	 * @param id
	 * @return
	 */
	public MemberAuth getAutonymByMemberId(Long id);

	/**
	 * 更新认证的审核状态
	 * @param status 要修改成的状态
	 * @param id
	 */
	public void updateIsCheck(Integer status, Long id);

}
