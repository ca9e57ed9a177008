/*
 * Admin-side member messages: a paged listing driven by Pageable search and order settings, plus
 * sending that either saves a new message or updates one.
 */
package cn.teldavel.yun.admin.member.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.member.entity.MemberMessage;

/**
 * 会员消息
 */
public interface MemberMessageService extends BaseService<MemberMessage, Long> {

	/**
	 * 获取分页数据(后台管理)
	 * @param pageable 分页参数
	 * @return
	 */
	public Page<MemberMessage> findPage(Pageable pageable);

	void sendMessage(MemberMessage memberMessage, Boolean isDraft, Boolean isAdd, String ip)
			throws Exception;

}
