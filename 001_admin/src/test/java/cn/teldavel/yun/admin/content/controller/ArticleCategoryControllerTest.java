/*
 * Integration tests of the article-category pages through MockMvc on the test database, signed in
 * before each test. They check the stored tree columns after adding and after moving a subtree,
 * the list, child JSON and edit views, and that moving a category under itself or its descendant,
 * or deleting one with children or articles, is refused.
 */
package cn.teldavel.yun.admin.content.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.core.system.entity.ArticleCategory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class ArticleCategoryControllerTest extends AdminTestBase {

	private MockHttpSession session;

	/**
	 * Suffix of every name, so repeated runs and seeded rows do not collide and the lookup by name
	 * finds only this run's row.
	 */
	private final String tag = String.valueOf(System.nanoTime());

	@Before
	public void setUp() throws Exception {
		session = signIn();
	}

	/** Adds a category through the add form and returns its id. */
	private long save(String name, Long parent) throws Exception {
		mvc.perform(post("/content/article_category/save.jhtml").session(session).param("name", name + tag).param("position", "1")
				.param("parent", parent == null ? "" : parent.toString())).andExpect(redirectedUrl("list.jhtml"));
		// The save only redirects, so the id is read back by the tagged name.
		return jdbc.queryForObject("select id from yun_article_category where name = ?", Long.class, name + tag);
	}

	private Map<String, Object> row(long id) {
		return jdbc.queryForMap("select tree_path, grade, position from yun_article_category where id = ?", id);
	}

	@Test
	public void addListEditAndMoveSubtree() throws Exception {
		mvc.perform(get("/content/article_category/add.jhtml").session(session)).andExpect(content().string(containsString("关于我们")));
		long a = save("甲", null);
		long b = save("乙", null);
		long a1 = save("甲一", a);
		long a11 = save("甲一一", a1);
		// A root stores "," as tree_path; a child's path is its parent's path plus the parent id
		// and a comma, so a11 under a1 under a gets ",a,a1," and grade 2, matching its two
		// ancestors.
		assertEquals(",", row(a).get("tree_path"));
		assertEquals("," + a + "," + a1 + ",", row(a11).get("tree_path"));
		assertEquals(2, row(a11).get("grade"));

		// The list page shows top-level names only: 甲 appears while its child 甲一 does not.
		mvc.perform(get("/content/article_category/list.jhtml").session(session)).andExpect(view().name("/content/article_category/list"))
				.andExpect(content().string(containsString("甲" + tag))).andExpect(content().string(not(containsString("甲一" + tag))));
		// zllist returns the direct children of a as JSON, and a1 is the only one.
		JsonNode zl = new ObjectMapper().readTree(mvc.perform(get("/content/article_category/zllist.jhtml").session(session).param("id", String.valueOf(a)))
				.andReturn().getResponse().getContentAsString());
		assertEquals("success", zl.get("message").get("type").asText());
		assertEquals(a1, zl.get("articleCategorys").get(0).get("id").asLong());

		// The edit form preselects a as a1's parent and leaves a1's descendant a11 out of the
		// parent choices, while the model lists a11 under children.
		List<?> children = (List<?>) mvc.perform(get("/content/article_category/edit.jhtml").session(session).param("id", String.valueOf(a1)))
				.andExpect(content().string(containsString("value=\"" + a + "\" selected")))
				.andExpect(content().string(not(containsString("<option value=\"" + a11 + "\"")))).andReturn().getModelAndView().getModel().get("children");
		assertEquals(a11, (long) ((ArticleCategory) children.get(0)).getId());

		// Moving a1 under b rewrites its path to ",b," and carries the change down to a11, whose
		// path becomes ",b,a1," with grade still 2.
		mvc.perform(post("/content/article_category/update.jhtml").session(session).param("id", String.valueOf(a1)).param("name", "甲一" + tag)
				.param("position", "2").param("parent", String.valueOf(b))).andExpect(redirectedUrl("list.jhtml"));
		assertEquals("," + b + ",", row(a1).get("tree_path"));
		assertEquals(2, row(a1).get("position"));
		assertEquals("," + b + "," + a1 + ",", row(a11).get("tree_path"));
		assertEquals(2, row(a11).get("grade"));
	}

	@Test
	public void deleteIsRefusedWhileUsed() throws Exception {
		long p = save("丙", null);
		long c = save("丙一", p);
		// Making a category its own parent, or putting it under its own child, ends on the error
		// view and leaves the path unchanged.
		mvc.perform(post("/content/article_category/update.jhtml").session(session).param("id", String.valueOf(p)).param("name", "丙" + tag)
				.param("parent", String.valueOf(p))).andExpect(view().name("/common/error"));
		mvc.perform(post("/content/article_category/update.jhtml").session(session).param("id", String.valueOf(p)).param("name", "丙" + tag)
				.param("parent", String.valueOf(c))).andExpect(view().name("/common/error"));
		assertEquals(",", row(p).get("tree_path"));
		// The article is inserted directly so that c is in use.
		jdbc.update("insert into yun_article (title, article_category) values (?, ?)", "文章" + tag, c);

		// p is refused for its child c, and c for its article; once the article is gone c deletes
		// while p remains.
		mvc.perform(post("/content/article_category/delete.jhtml").session(session).param("id", String.valueOf(p)))
				.andExpect(content().string(containsString("存在下级分类，无法删除")));
		mvc.perform(post("/content/article_category/delete.jhtml").session(session).param("id", String.valueOf(c)))
				.andExpect(content().string(containsString("存在下级文章，无法删除")));
		jdbc.update("delete from yun_article where article_category = ?", c);
		mvc.perform(post("/content/article_category/delete.jhtml").session(session).param("id", String.valueOf(c)))
				.andExpect(content().string(containsString("\"success\"")));
		// The counts confirm that c is gone and p is still stored.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_article_category where id = ?", Integer.class, c));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from yun_article_category where id = ?", Integer.class, p));
	}
}
