package cn.teldavel.yun.core.member.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.member.entity.MemberMessage;

import java.util.Map;

/**
 * Dao - 会员消息
 *
 */
public interface MemberMessageDao extends BaseDao<MemberMessage, Long> {

	/**
	 * 查询会员未读消息数
	 *
	 * @param receiverId 收件人
	 * @return 未读消息数
	 */
	int getUnReadMemberMessageCount(Long receiverId);

	/**
	 * 分页查询会员收到的消息
	 *
	 * @param pageSize   每页记录数
	 * @param pageNumber 页码
	 * @param receiverId 收件人
	 * @return 消息分页
	 */
	Page<MemberMessage> findPage(int pageSize, int pageNumber, Long receiverId);

	/**
	 * 标记消息为已读
	 *
	 * @param id 消息ID
	 * @return 更新记录数
	 */
	int updateReceiverRead(Long id);

	/**
	 * 分页查询消息
	 *
	 * @param pageSize   每页记录数
	 * @param pageNumber 页码
	 * @param paramMap   查询条件
	 * @return 消息分页
	 */
	Page<MemberMessage> findMemberMessagePage(int pageSize, int pageNumber, Map<String, Object> paramMap);

	/**
	 * 分页查询消息(含收件会员信息)
	 *
	 * @param pageSize   每页记录数
	 * @param pageNumber 页码
	 * @param paramMap   查询条件
	 * @return 消息分页
	 */
	Page<MemberMessage> findMessagePage(int pageSize, int pageNumber, Map<String, Object> paramMap);
}
