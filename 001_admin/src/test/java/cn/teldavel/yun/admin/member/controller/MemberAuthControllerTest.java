/*
 * Tests the admin review of a member's real-name authentication. A member and a pending
 * yun_member_auth row in status 0 are inserted with SQL, found through the list search by ID
 * number, and opened in the view page. The member is then reviewed twice by posting the view form,
 * once with status 1 and once without a status.
 */
package cn.teldavel.yun.admin.member.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.AdminTestBase;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

public class MemberAuthControllerTest extends AdminTestBase {

	@Test
	public void listViewAndReview() throws Exception {
		MockHttpSession session = signIn();
		String mobile = MemberControllerTest.mobile();
		String idNo = MemberControllerTest.idCard();
		jdbc.update("insert into yun_member (mobile, create_date) values (?, now())", mobile);
		// The mobile comes from MemberControllerTest.mobile, which is random, so reading the id
		// back by mobile finds this test's member.
		long memberId = jdbc.queryForObject("select id from yun_member where mobile = ?", Long.class, mobile);
		jdbc.update("insert into yun_member_auth (member_id, real_name, id_type, id_no, status, create_date) values (?, '孙八', 0, ?, 0, now())", memberId, idNo);

		// Searching the auth list by idNo returns only this member, with a link to its view page
		// keyed by memberId.
		MvcResult list = mvc.perform(get("/member/auth/list.jhtml").session(session).param("searchProperty", "idNo").param("searchValue", idNo))
				.andExpect(view().name("/member/auth/list")).andExpect(content().string(containsString("view.jhtml?memberId=" + memberId))).andReturn();
		assertEquals(1, ((Page<?>) list.getModelAndView().getModel().get("page")).getTotal());
		mvc.perform(get("/member/auth/view.jhtml").session(session).param("memberId", String.valueOf(memberId)))
				.andExpect(model().attributeExists("autonym")).andExpect(content().string(containsString(idNo)));

		// The review post redirects to the list, so its outcome is read from the auth row, not
		// from the response.
		MvcResult review = mvc.perform(post("/member/auth/view.jhtml").session(session).param("memberId", String.valueOf(memberId)).param("status", "1"))
				.andExpect(redirectedUrl("list.jhtml")).andReturn();
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select status from yun_member_auth where member_id = ?", Integer.class, memberId));
		// The flash map is passed on to the next request by hand, because MockMvc does not follow
		// the redirect or carry flash attributes across requests on its own.
		mvc.perform(get("/member/auth/list.jhtml").session(session).flashAttrs(review.getFlashMap())).andExpect(content().string(containsString("操作成功")));
		// The same post with no status parameter stores 2.
		mvc.perform(post("/member/auth/view.jhtml").session(session).param("memberId", String.valueOf(memberId))).andExpect(redirectedUrl("list.jhtml"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select status from yun_member_auth where member_id = ?", Integer.class, memberId));
	}

}
