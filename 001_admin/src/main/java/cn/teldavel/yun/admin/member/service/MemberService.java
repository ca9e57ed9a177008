package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.vo.MemberExcelVO;
import cn.teldavel.yun.core.member.vo.MemberVO;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 会员
 */
public interface MemberService extends BaseService<Member, Long> {

	/**
	 * 获取分页数据
	 * 
	 * @param pageable
	 *            分页参数
	 * @return
	 */
	public Page<MemberVO> findPage(Pageable pageable);

	/**
	 * 重置默认密码
	 * 
	 * @param id
	 * @param password
	 * @return
	 */
	public int updateMemberDefualtPwd(Long id, String password);

	/**
	 * 要导入的会员数据校验
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public List<MemberExcelVO> importMember(MultipartFile file) throws Exception;

	/**
	 * 手机号是否存在
	 * 
	 * @param mobile
	 * @return true-可用;false-被占用
	 */
	public boolean isExistsByMobile(String mobile);

	/**
	 * 添加会员
	 * 
	 * @param member
	 *            添加成功后的会员结果
	 * @param registerIp
	 * @param idCard
	 * @param realname
	 * @throws Exception
	 */
	public void addMember(Member member, String registerIp,String idCard, String realname)
			throws Exception;

	/**
	 * Used to resolve the receiver of a LICAI message from its mobile number.
	 */
	public Member findByMobile(String mobile);

}
