/*
 * Checks the admin sign-in flow through MockMvc. A session returned by signIn reaches the index
 * page. A wrong password re-renders the login view with its error message and stores no admin in
 * the session. After logout, the same session is redirected to login when it asks for a protected
 * page.
 */
package cn.teldavel.yun.admin.system;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.admin.system.service.AdminService;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginControllerTest extends AdminTestBase {

	@Test
	public void signedInAdminGetsTheIndex() throws Exception {
		MockHttpSession session = signIn();
		// The index must contain the merchant list link, which shows that the signed-in menu was
		// rendered.
		mvc.perform(get("/index.jhtml").session(session)).andExpect(status().isOk())
				.andExpect(content().string(containsString("/admin/merchant/list.jhtml")));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// A fresh session that was never signed in, so any admin attribute found afterwards could
		// only come from this failed login.
		mvc.perform(post("/login.jhtml").session(session).param("username", "admin").param("password", "wrong"))
				.andExpect(view().name("/common/login")).andExpect(content().string(containsString("用户名或密码错误")));
		// The signed-in admin is kept under AdminService.CURRENT_ADMIN_ATTRIBUTE_NAME; null shows
		// the refused login stored nothing there.
		assertNull(session.getAttribute(AdminService.CURRENT_ADMIN_ATTRIBUTE_NAME));
	}

	@Test
	public void pageAfterLogoutLeadsToLogin() throws Exception {
		MockHttpSession session = signIn();
		// Logout redirects to the relative login.jhtml. The next protected page redirects to the
		// absolute /login.jhtml, which shows the same session no longer counts as signed in.
		mvc.perform(get("/logout.jhtml").session(session)).andExpect(redirectedUrl("login.jhtml"));
		mvc.perform(get("/member/member/list.jhtml").session(session)).andExpect(redirectedUrl("/login.jhtml"));
	}

}
