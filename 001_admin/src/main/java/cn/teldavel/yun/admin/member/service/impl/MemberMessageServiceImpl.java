/*
 * Admin message service. The paged listing forwards Pageable settings to the message DAO. Sending
 * copies title and content from the submitted message into a fresh record, fills sender and
 * receiver by message type, then saves or updates it. The current admin's name, read through
 * AdminService, becomes the sender name for both handled types, and recipients of the LICAI type
 * are looked up by mobile through MemberService.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.member.service.MemberMessageService;
import cn.teldavel.yun.admin.member.service.MemberService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.member.dao.MemberMessageDao;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.entity.MemberMessage;
import cn.teldavel.yun.core.member.enums.MessageTypeEnum;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("memberMessageServiceImpl")
public class MemberMessageServiceImpl extends BaseServiceImpl<MemberMessage, Long> implements MemberMessageService{

	@Resource(name="memberMessageDaoImpl")
	private MemberMessageDao memberMessageDao;
	
	@Resource(name="memberServiceImpl")
	private MemberService memberService;
	
	@Resource(name="adminServiceImpl")
	private AdminService adminService;
	
	@Override
	public Page<MemberMessage> findPage(Pageable pageable) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("searchProperty", pageable.getSearchProperty());
		paramMap.put("searchValue", pageable.getSearchValue());
		paramMap.put("orderProperty", pageable.getOrderProperty());
		// Order direction is read with name(), so it must be set; unlike the auth listing, all
		// four keys are put even when empty.
		paramMap.put("orderDirection", pageable.getOrderDirection().name());
		return memberMessageDao.findMessagePage(pageable.getPageSize(),pageable.getPageNumber(),paramMap);
	}
	
	@Resource(name="memberMessageDaoImpl")
	public void setMemberMessageDao(MemberMessageDao memberMessageDao) {
		super.setDao(memberMessageDao);
	}

	@Override
	public void sendMessage(MemberMessage memberMessage,Boolean isDraft,Boolean isAdd,String ip) throws Exception {
		// A new object is built instead of saving the input, so only the copied fields and these
		// defaults are stored: unread for the receiver, read for the sender, deleted by neither.
		MemberMessage mm = new MemberMessage();
		mm.setCreateDate(new Date());
		mm.setModifyDate(null);
		mm.setTitle(memberMessage.getTitle());
		mm.setContent(memberMessage.getContent());
		mm.setIp(ip);
		mm.setIsDraft(isDraft);
		mm.setSenderRead(true);
		mm.setReceiverRead(false);
		mm.setSenderDelete(false);
		mm.setReceiverDelete(false);
		
		// XITONG messages keep no receiver; LICAI messages need an existing member with that
		// mobile; any other type leaves sender name and receiver unset.
		if (memberMessage.getMessageType()==MessageTypeEnum.XITONG.getCode()) {
			
			mm.setSender(null);
			mm.setSenderName(adminService.getCurrent().getName());
			mm.setReceiver(null);
			
		}else if(memberMessage.getMessageType()==MessageTypeEnum.LICAI.getCode()){
			
			Member member = memberService.findByMobile(memberMessage.getMobile());
			
			mm.setSender(null);
			mm.setSenderName(adminService.getCurrent().getName());
			mm.setReceiver(member.getId());
			
		}
		
		mm.setForMessage(null);
		mm.setMessageType(memberMessage.getMessageType());
		
		if (isAdd) {
			memberMessageDao.save(mm);
		} else {
			mm.setId(memberMessage.getId());
			memberMessageDao.update(mm);
		}
		
	}
}
