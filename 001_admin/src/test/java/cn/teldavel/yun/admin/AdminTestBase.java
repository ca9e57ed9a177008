package cn.teldavel.yun.admin;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * Base of the admin's tests: the application's own XML config and webapp against the database of
 * the jdbc.url system property (yun_test), a MockMvc with the web.xml encoding filter, and a JdbcTemplate.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration({ "classpath:applicationContext.xml", "classpath:applicationContext-mvc.xml" })
public abstract class AdminTestBase {

	@Autowired
	protected WebApplicationContext context;

	@Autowired
	private DataSource dataSource;

	protected MockMvc mvc;

	protected JdbcTemplate jdbc;

	@Before
	public void setUpAdminTestBase() {
		mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(new CharacterEncodingFilter("UTF-8", true)).build();
		jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * Signs in through the login form with the seeded admin (admin/admin); pass the session to later requests.
	 */
	protected MockHttpSession signIn() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(post("/login.jhtml").session(session).param("username", "admin").param("password", "admin"))
				.andExpect(redirectedUrl("index.jhtml"));
		return session;
	}

}
