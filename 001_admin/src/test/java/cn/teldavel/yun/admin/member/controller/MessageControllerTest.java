/*
 * Drives the admin member-message pages through MockMvc as a signed-in administrator, checking
 * each outcome directly in yun_member_message through JDBC. setUp runs before every test, giving
 * it a fresh session and a title nobody else uses, so lookups by title reach only rows that test
 * wrote. The tests cover sending to one member by mobile and to everyone, keeping a draft and
 * later sending it, deleting, and refusing a mobile that belongs to no member.
 */
package cn.teldavel.yun.admin.member.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

public class MessageControllerTest extends AdminTestBase {

	private MockHttpSession session;

	private String title;

	@Before
	public void setUp() throws Exception {
		// Every request below carries this session, so each test works as the same signed-in
		// administrator.
		session = signIn();
		// The nanoTime suffix keeps titles apart between tests and runs, so message(title) matches
		// exactly one row.
		title = "通知" + System.nanoTime();
	}

	/**
	 * queryForMap throws unless exactly one row matches, so a duplicate or missing message fails
	 * the test right here.
	 */
	private Map<String, Object> message(String title) {
		return jdbc.queryForMap("select * from yun_member_message where title = ?", title);
	}

	@Test
	public void sendToMemberAndToAllThenListAndView() throws Exception {
		// The member is inserted directly with a fresh mobile, so both check_mobile and the
		// messageType 1 send can resolve it to this id.
		String mobile = MemberControllerTest.mobile();
		jdbc.update("insert into yun_member (mobile, nick_name, create_date) values (?, '周九', now())", mobile);
		long memberId = jdbc.queryForObject("select id from yun_member where mobile = ?", Long.class, mobile);
		mvc.perform(get("/member/message/send.jhtml").session(session)).andExpect(content().string(containsString("name=\"messageType\"")));
		mvc.perform(get("/member/message/check_mobile.jhtml").session(session).param("mobile", mobile)).andExpect(content().string("true"));

		// messageType 1 addresses the member named by mobile. The MvcResult is kept so its flash
		// map can be replayed into the list request below.
		MvcResult sent = mvc.perform(post("/member/message/send.jhtml").session(session).param("title", title).param("content", "理财到账")
				.param("messageType", "1").param("mobile", mobile)).andExpect(redirectedUrl("list.jhtml")).andReturn();
		// messageType 0 with no mobile is the message for everyone; the extra suffix keeps its
		// title apart from the first message.
		mvc.perform(post("/member/message/send.jhtml").session(session).param("title", title + "全").param("content", "系统维护")
				.param("messageType", "0")).andExpect(redirectedUrl("list.jhtml"));
		Map<String, Object> licai = message(title);
		// The column is read through Number so the check holds whether the driver returns Integer
		// or Long.
		assertEquals(memberId, ((Number) licai.get("receiver")).longValue());
		// No sender was posted, so sender_name comes from the server.
		assertEquals("系统管理员", licai.get("sender_name"));
		assertEquals(Boolean.FALSE, licai.get("is_draft"));
		Map<String, Object> xitong = message(title + "全");
		assertNull(xitong.get("receiver"));
		assertEquals(0, ((Number) xitong.get("message_type")).intValue());

		// flashAttrs hands the redirect's flash map to this request, so the success notice shows
		// as it would after a real redirect.
		mvc.perform(get("/member/message/list.jhtml").session(session).param("searchProperty", "mobile").param("searchValue", mobile)
				.flashAttrs(sent.getFlashMap())).andExpect(view().name("/member/message/list"))
				.andExpect(content().string(containsString(title))).andExpect(content().string(containsString("操作成功")));
		mvc.perform(get("/member/message/view.jhtml").session(session).param("id", licai.get("id").toString()))
				.andExpect(model().attributeExists("adminMessage")).andExpect(content().string(containsString("理财到账")));
	}

	@Test
	public void draftIsKeptThenEditedAndSent() throws Exception {
		// isDraft true stores the message as a draft.
		mvc.perform(post("/member/message/send.jhtml").session(session).param("title", title).param("content", "草稿")
				.param("messageType", "0").param("isDraft", "true")).andExpect(redirectedUrl("list.jhtml"));
		Object id = message(title).get("id");
		assertEquals(Boolean.TRUE, message(title).get("is_draft"));
		mvc.perform(get("/member/message/edit.jhtml").session(session).param("id", id.toString()))
				.andExpect(view().name("/member/message/draft")).andExpect(content().string(containsString("草稿</textarea>")));

		// With isAdd false and the id, the send rewrites the draft row; the same id asserted below
		// shows no second row was added.
		mvc.perform(post("/member/message/send.jhtml").session(session).param("id", id.toString()).param("isAdd", "false")
				.param("title", title).param("content", "正文").param("messageType", "0").param("isDraft", "false")).andExpect(redirectedUrl("list.jhtml"));
		Map<String, Object> sent = message(title);
		assertEquals(id, sent.get("id"));
		assertEquals("正文", sent.get("content"));
		assertEquals(Boolean.FALSE, sent.get("is_draft"));
	}

	@Test
	public void deleteAndUnknownReceiver() throws Exception {
		// No expectation here: this send only creates the row that the delete removes.
		mvc.perform(post("/member/message/send.jhtml").session(session).param("title", title).param("content", "x").param("messageType", "0"));
		Object id = message(title).get("id");
		mvc.perform(post("/member/message/delete.jhtml").session(session).param("ids", id.toString())).andExpect(content().string(containsString("\"type\":\"success\"")));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_member_message where id = ?", Integer.class, id));

		String unknown = MemberControllerTest.mobile();
		// This mobile was never inserted, so check_mobile answers the literal false.
		mvc.perform(get("/member/message/check_mobile.jhtml").session(session).param("mobile", unknown)).andExpect(content().string("false"));
		// A messageType 1 send to an unknown mobile renders the error view. The title count of
		// zero shows it wrote nothing, since the earlier row is already deleted.
		mvc.perform(post("/member/message/send.jhtml").session(session).param("title", title).param("content", "x").param("messageType", "1")
				.param("mobile", unknown)).andExpect(view().name("/common/error"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_member_message where title = ?", Integer.class, title));
	}

}
