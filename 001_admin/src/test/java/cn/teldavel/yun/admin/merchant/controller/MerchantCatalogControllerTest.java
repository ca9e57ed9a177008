/*
 * Exercises the admin pages for brands, categories, tags, merchant news and trade orders with
 * MockMvc, seeding rows and checking results through JDBC. Every test signs in and takes a suffix
 * from MerchantControllerTest.unique, so its names and codes match only its own rows. JSON replies
 * are parsed with that class's json helper. The category test depends on the server keeping
 * tree_path and grade: the path lists ancestor ids between commas, and grade counts those
 * ancestors. So a root has path "," and grade 0, and a child of root a has ",a," and grade 1.
 */
package cn.teldavel.yun.admin.merchant.controller;

import static cn.teldavel.yun.admin.merchant.controller.MerchantControllerTest.json;
import static cn.teldavel.yun.admin.merchant.controller.MerchantControllerTest.unique;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Brands, categories, tags, merchant news and trade orders, each through its pages.
 */
public class MerchantCatalogControllerTest extends AdminTestBase {

	@Test
	public void brandIsSavedListedEditedUpdatedShowsItsMerchantsAndIsDeleted() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// Type 1 is the brand that carries a logo. A good save redirects to the list with the
		// success flash message.
		mvc.perform(post("/merchant/brand/save.jhtml").session(session).param("name", "品牌" + u).param("type", "1")
				.param("logo", "/logo/" + u + ".png").param("url", "http://brand").param("orders", "3").param("introduction", "介绍"))
				.andExpect(redirectedUrl("list.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作成功"))));
		Map<String, Object> brand = jdbc.queryForMap("select * from yun_brand where name = ?", "品牌" + u);
		assertEquals("/logo/" + u + ".png", brand.get("logo"));
		Object id = brand.get("id");

		// Searching by the unique name must give a page total of exactly 1, and the row shows the
		// image label in its type cell.
		mvc.perform(get("/merchant/brand/list.jhtml").session(session).param("searchProperty", "name").param("searchValue", "品牌" + u))
				.andExpect(view().name("/merchant/brand/list")).andExpect(model().attribute("page", hasProperty("total", is(1L))))
				.andExpect(content().string(containsString("<td>品牌" + u + "</td><td>图片</td>")));
		// checkName answers the literal true for the name just saved.
		mvc.perform(post("/merchant/brand/checkName.jhtml").session(session).param("name", "品牌" + u)).andExpect(content().string("true"));
		mvc.perform(get("/merchant/brand/edit.jhtml").session(session).param("id", "" + id))
				.andExpect(view().name("/merchant/brand/edit")).andExpect(model().attribute("brand", hasProperty("url", is("http://brand"))));

		// a text brand keeps no logo
		mvc.perform(post("/merchant/brand/update.jhtml").session(session).param("id", "" + id).param("name", "新品牌" + u).param("type", "0")
				.param("logo", "/logo/x.png").param("orders", "4")).andExpect(redirectedUrl("list.jhtml"));
		// The row is re-read by id because the update changed its name.
		brand = jdbc.queryForMap("select * from yun_brand where id = ?", id);
		assertEquals("新品牌" + u, brand.get("name"));
		// The logo is null although a logo path was posted with the update.
		assertNull(brand.get("logo"));
		// orders comes back as an Integer, so it is compared with the int 4.
		assertEquals(4, brand.get("orders"));

		// This merchant is tied to the brand by brand_id. Its name contains u, so the merchantName
		// filter below matches it.
		jdbc.update("insert into yun_merchant (code, name, brand_id, create_date) values (?, ?, ?, now())", "B" + u, "门店" + u, id);
		mvc.perform(get("/admin/merchant/merchantBySubbranchList.jhtml").session(session).param("brandId", "" + id).param("merchantName", u))
				.andExpect(view().name("/merchant/brand/merchantlist")).andExpect(model().attribute("page", hasProperty("total", is(1L))))
				.andExpect(content().string(containsString("<td>B" + u + "</td>")));

		// Delete answers with JSON rather than a redirect, and its type field reads success.
		assertEquals("success", json(mvc.perform(post("/merchant/brand/delete.jhtml").session(session).param("ids", "" + id))).get("type").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_brand where id = ?", Integer.class, id));
	}

	@Test
	public void imageBrandWithoutLogoIsRefused() throws Exception {
		String u = unique();
		// A type 1 brand with an empty logo renders the error view, and the count below shows no
		// row was written.
		mvc.perform(post("/merchant/brand/save.jhtml").session(signIn()).param("name", "品牌" + u).param("type", "1").param("logo", ""))
				.andExpect(view().name("/common/error"));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_brand where name = ?", Integer.class, "品牌" + u));
	}

	/**
	 * Posts a category with an empty parent for a root and expects a 302. It then finds the new id
	 * by name, so the name must be unique.
	 */
	private long saveCategory(MockHttpSession session, String name, Object parent) throws Exception {
		mvc.perform(post("/admin/category/save.jhtml").session(session).param("name", name).param("parent", parent == null ? "" : "" + parent)
				.param("orders", "1")).andExpect(status().isFound());
		return jdbc.queryForObject("select id from yun_category where name = ?", Long.class, name);
	}

	/**
	 * Path and grade are joined with a space so one string comparison checks both, e.g. ",12,15,
	 * 2".
	 */
	private String treePathAndGrade(long id) {
		return jdbc.queryForObject("select concat(tree_path, ' ', grade) from yun_category where id = ?", String.class, id);
	}

	@Test
	public void categoriesAreSavedListedExpandedAndUpdateMovesTheSubtree() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		long a = saveCategory(session, "A" + u, null);
		long b = saveCategory(session, "B" + u, a);
		long c = saveCategory(session, "C" + u, b);
		// C sits under b under a, so its path lists a then b and its grade is 2.
		assertEquals("," + a + "," + b + ", 2", treePathAndGrade(c));

		// Listing with treePath ",a," returns a's direct children, which here is B.
		mvc.perform(get("/admin/category/list.jhtml").session(session).param("treePath", "," + a + ","))
				.andExpect(view().name("/merchant/category/list")).andExpect(model().attribute("categoryList", hasItems(hasProperty("name", is("B" + u)))))
				.andExpect(content().string(containsString("B" + u)));
		// zllist answers JSON holding a message and a categorys array, which must list B and then
		// C, a's descendants.
		JsonNode children = json(mvc.perform(get("/admin/category/zllist.jhtml").session(session).param("id", "" + a)));
		assertEquals("success", children.get("message").get("type").asText());
		assertEquals("B" + u + " C" + u, children.get("categorys").get(0).get("name").asText() + " " + children.get("categorys").get(1).get("name").asText());
		// The parent in the model is the parent's id, so it is compared with a.
		mvc.perform(get("/admin/category/edit.jhtml").session(session).param("id", "" + b))
				.andExpect(view().name("/merchant/category/edit")).andExpect(model().attribute("category", hasProperty("parent", is(a))));

		// a category may not move under its own descendant
		mvc.perform(post("/admin/category/update.jhtml").session(session).param("id", "" + b).param("name", "B" + u).param("parent", "" + c))
				.andExpect(view().name("/common/error"));
		// The refused move leaves B's path and grade as they were.
		assertEquals("," + a + ", 1", treePathAndGrade(b));

		long d = saveCategory(session, "D" + u, null);
		// Moving B under the new root D must rewrite B's path to ",d," and also C's path to
		// ",d,b,", since C moves with its parent.
		mvc.perform(post("/admin/category/update.jhtml").session(session).param("id", "" + b).param("name", "B2" + u).param("parent", "" + d)
				.param("orders", "2")).andExpect(status().isFound());
		assertEquals("," + d + ", 1", treePathAndGrade(b));
		assertEquals("," + d + "," + b + ", 2", treePathAndGrade(c));
		assertEquals("B2" + u, jdbc.queryForObject("select name from yun_category where id = ?", String.class, b));

		// delete is refused while children or merchants use the category
		assertEquals("存在下级分类，无法删除", json(mvc.perform(post("/admin/category/delete.jhtml").session(session).param("id", "" + d))).get("content").asText());
		// Giving merchant C this category makes category c in use, so its delete below is refused.
		jdbc.update("insert into yun_merchant (code, name, category) values (?, 'x', ?)", "C" + u, c);
		assertEquals("存在商家，无法删除", json(mvc.perform(post("/admin/category/delete.jhtml").session(session).param("id", "" + c))).get("content").asText());
		// After B moved away, A has no children and no merchants, so its delete succeeds.
		assertEquals("success", json(mvc.perform(post("/admin/category/delete.jhtml").session(session).param("id", "" + a))).get("type").asText());
		// group_concat joins the surviving ids in id order with no separator, e.g. c=15 and d=16
		// give "1516". The expected string holds c and d only, so a is gone.
		assertEquals("" + c + d, jdbc.queryForObject("select group_concat(id order by id separator '') from yun_category where id in (?, ?, ?)",
				String.class, a, c, d));
	}

	@Test
	public void tagIsSavedFoundByTheJsonListEditedUpdatedAndDeleted() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// A good tag save redirects to tagList.jhtml, not to list.jhtml.
		mvc.perform(post("/merchant/tag/save.jhtml").session(session).param("name", "标签" + u).param("tagKey", "k" + u).param("type", "2")
				.param("orders", "5")).andExpect(redirectedUrl("tagList.jhtml"))
				.andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作成功"))));
		// tagList.jhtml is the page; list.jhtml below is the JSON search behind it.
		mvc.perform(get("/merchant/tag/tagList.jhtml").session(session)).andExpect(view().name("/merchant/tag/list"));

		// The JSON page holds a count and an items array, filtered here by name and by typeClassId
		// matching the saved type 2.
		JsonNode page = json(mvc.perform(post("/merchant/tag/list.jhtml").session(session).param("name", "标签" + u).param("typeClassId", "2")
				.param("pageNumber", "1").param("pageSize", "10")));
		assertEquals(1, page.get("count").asInt());
		JsonNode tag = page.get("items").get(0);
		assertEquals("k" + u, tag.get("tagKey").asText());
		long id = tag.get("id").asLong();
		// The same name with typeClassId 0 finds nothing, which shows the type filter applies. The
		// JSON search also answers a GET.
		assertEquals(0, json(mvc.perform(get("/merchant/tag/list.jhtml").session(session).param("name", "标签" + u).param("typeClassId", "0")))
				.get("count").asInt());

		mvc.perform(get("/merchant/tag/edit.jhtml").session(session).param("id", "" + id))
				.andExpect(view().name("/merchant/tag/edit")).andExpect(model().attribute("tag", hasProperty("name", is("标签" + u))));
		// The creation time is read back in this format and posted with the update. The check on
		// created below shows it is unchanged afterwards.
		String created = jdbc.queryForObject("select date_format(create_date, '%Y-%m-%d %H:%i:%s') from yun_tag where id = ?", String.class, id);
		mvc.perform(post("/merchant/tag/update.jhtml").session(session).param("id", "" + id).param("createDate", created)
				.param("name", "新标签" + u).param("tagKey", "k" + u).param("type", "0").param("orders", "6")).andExpect(redirectedUrl("tagList.jhtml"));
		Map<String, Object> row = jdbc.queryForMap("select name, type, date_format(create_date, '%Y-%m-%d %H:%i:%s') created from yun_tag where id = ?", id);
		assertEquals("新标签" + u, row.get("name"));
		// The type changed from 2 to the posted 0.
		assertEquals(0, row.get("type"));
		assertEquals(created, row.get("created"));

		assertEquals("success", json(mvc.perform(post("/merchant/tag/delete.jhtml").session(session).param("ids", "" + id))).get("type").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_tag where id = ?", Integer.class, id));
	}

	@Test
	public void newsIsSavedListedEditedUpdatedAndDeleted() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// News belongs to a merchant, so one is seeded first and found again by its unique code.
		jdbc.update("insert into yun_merchant (code, name) values (?, 'x')", "Y" + u);
		long merchant = jdbc.queryForObject("select id from yun_merchant where code = ?", Long.class, "Y" + u);

		// The add page carries merchantId into its model.
		mvc.perform(get("/merchant/dynamicMsg/add.jhtml").session(session).param("merchantId", "" + merchant))
				.andExpect(view().name("/merchant/dynamicMsg/add")).andExpect(model().attribute("merchantId", merchant));
		// The end time is sent as a date only. The check on e below shows it is stored at midnight
		// of that day.
		mvc.perform(post("/merchant/dynamicMsg/save.jhtml").session(session).param("merchantId", "" + merchant).param("dynamicMsgName", "满减" + u)
				.param("dynamicMsgType", "1").param("startTime", "2024-01-01 08:00:00").param("endTime", "2024-01-31").param("msg", "满100减20"))
				.andExpect(redirectedUrl("list.jhtml?merchantId=" + merchant));
		// This merchant has a single message, so queryForMap by merchant_id finds exactly that
		// row.
		Map<String, Object> msg = jdbc.queryForMap("select id, dynamic_msg_type type, msg, date_format(end_time, '%Y-%m-%d %H:%i:%s') e from yun_dynamic_msg where merchant_id = ?", merchant);
		assertEquals("满100减20", msg.get("msg"));
		assertEquals("2024-01-31 00:00:00", msg.get("e"));
		Object id = msg.get("id");

		// The list is scoped by merchantId, with a total of 1 and the mid flag false in the model.
		mvc.perform(get("/merchant/dynamicMsg/list.jhtml").session(session).param("merchantId", "" + merchant))
				.andExpect(view().name("/merchant/dynamicMsg/list")).andExpect(model().attribute("page", hasProperty("total", is(1L))))
				.andExpect(model().attribute("mid", false)).andExpect(content().string(containsString("<td>满减" + u + "</td>")));
		mvc.perform(get("/merchant/dynamicMsg/edit.jhtml").session(session).param("id", "" + id))
				.andExpect(view().name("/merchant/dynamicMsg/edit")).andExpect(model().attribute("dynamicMsg", hasProperty("merchantId", is(merchant))));

		// the type stays as saved
		mvc.perform(post("/merchant/dynamicMsg/update.jhtml").session(session).param("id", "" + id).param("merchantId", "" + merchant)
				.param("dynamicMsgName", "新满减" + u).param("dynamicMsgType", "9").param("startTime", "2024-02-01 08:00:00")
				.param("endTime", "2024-02-28 20:00:00").param("msg", "满200减50")).andExpect(redirectedUrl("list.jhtml?merchantId=" + merchant));
		msg = jdbc.queryForMap("select dynamic_msg_name name, dynamic_msg_type type, msg from yun_dynamic_msg where id = ?", id);
		assertEquals("新满减" + u, msg.get("name"));
		// The type stays 1 although 9 was posted; name and text did change.
		assertEquals(1, msg.get("type"));
		assertEquals("满200减50", msg.get("msg"));
		// a name longer than its column is refused, and the edit page says so
		String tooLong = String.join("", Collections.nCopies(300, "长"));
		// A failed update redirects back to the edit page of the same id and carries the error
		// flash message.
		mvc.perform(post("/merchant/dynamicMsg/update.jhtml").session(session).param("id", "" + id).param("merchantId", "" + merchant)
				.param("dynamicMsgName", tooLong).param("msg", "满300减80")).andExpect(redirectedUrl("edit.jhtml?id=" + id))
				.andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作错误"))));
		// A failed save redirects back to the add page of the same merchant and carries the same
		// error flash message.
		mvc.perform(post("/merchant/dynamicMsg/save.jhtml").session(session).param("merchantId", "" + merchant).param("dynamicMsgName", tooLong))
				.andExpect(redirectedUrl("add.jhtml?merchantId=" + merchant)).andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作错误"))));
		// Only one message remains, and it still has the last good text, so neither failed call
		// wrote anything.
		assertEquals("满200减50", jdbc.queryForObject("select group_concat(msg) from yun_dynamic_msg where merchant_id = ?", String.class, merchant));

		assertEquals("success", json(mvc.perform(post("/merchant/dynamicMsg/delete.jhtml").session(session).param("ids", "" + id))).get("type").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_dynamic_msg where id = ?", Integer.class, id));
	}

	@Test
	public void ordersOfAMerchantAreListedByTheirFiltersAndViewedWithTheirPaymentLog() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		jdbc.update("insert into yun_merchant (code, name) values (?, ?)", "T" + u, "商家" + u);
		jdbc.update("insert into yun_member (mobile, nick_name) values (?, '小明')", u);
		// insert ... select fills merchant_id and member_id by joining the merchant code and
		// member mobile in one statement. The parameters are trade_no, serial_number, trade_state,
		// trade_amount, create_time, code and mobile, in that order.
		String order = "insert into yun_trade_order (trade_no, serial_number, merchant_id, member_id, trade_state, asset_type, trade_amount, has_refund, create_time)"
				+ " select ?, ?, m.id, b.id, ?, 1, ?, 0, ? from yun_merchant m, yun_member b where m.code = ? and b.mobile = ?";
		// Order P has trade_state 1 and amount 12.5; order U below has trade_state 0 and amount 3.
		jdbc.update(order, "P" + u, "P" + u, 1, 12.5, "2024-03-01 10:00:00", "T" + u, u);
		jdbc.update(order, "U" + u, "U" + u, 0, 3, "2024-03-02 10:00:00", "T" + u, u);
		// Only order P gets a payment log row, which tradeView shows below.
		jdbc.update("insert into yun_trade_payment_log (trade_no) values (?)", "P" + u);

		// The list page only renders the view and puts merchantCode back as a request attribute;
		// the rows come from tradeList.
		mvc.perform(get("/merchant/tradeorder/list.jhtml").session(session).param("merchantCode", "T" + u))
				.andExpect(view().name("/merchant/tradeorder/list")).andExpect(request().attribute("merchantCode", "T" + u));
		// These filters, trade_state 1, member mobile and a start time before P, narrow the two
		// orders to P alone.
		JsonNode page = json(mvc.perform(get("/merchant/tradeorder/tradeList.jhtml").session(session).param("merchantCode", "T" + u)
				.param("tradeState", "1").param("mobile", u).param("createTime", "2024-03-01 00:00:00").param("pageNumber", "1").param("pageSize", "20")));
		assertEquals(1, page.get("count").asInt());
		JsonNode item = page.get("items").get(0);
		// The item joins the order with its merchant's name and member's nick name.
		assertEquals("P" + u + " 商家" + u + " 小明 12.5", item.get("tradeNo").asText() + " " + item.get("merchantName").asText() + " "
				+ item.get("nickName").asText() + " " + item.get("tradeAmount").asText());
		// With only the merchant code, both orders are counted.
		assertEquals(2, json(mvc.perform(get("/merchant/tradeorder/tradeList.jhtml").session(session).param("merchantCode", "T" + u)))
				.get("count").asInt());
		// a sort column without a direction sorts ascending
		assertEquals("P" + u, json(mvc.perform(get("/merchant/tradeorder/tradeList.jhtml").session(session).param("merchantCode", "T" + u)
				.param("orderProperty", "yo.create_time"))).get("items").get(0).get("tradeNo").asText());

		// tradeView loads the order and its payment log list as request attributes, and the list
		// has one entry for P.
		mvc.perform(get("/merchant/tradeorder/tradeView.jhtml").session(session).param("tradeNo", "P" + u))
				.andExpect(view().name("/merchant/tradeorder/view")).andExpect(request().attribute("tradeorder", hasProperty("tradeState", is(1))))
				.andExpect(request().attribute("paymentLog", hasSize(1))).andExpect(content().string(containsString("<td>P" + u + "</td>")));
	}
}
