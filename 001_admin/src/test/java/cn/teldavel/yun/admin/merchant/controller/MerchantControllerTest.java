/*
 * Tests saving, editing, updating and deleting merchants and generating merchant codes, and
 * supplies the unique, json and save helpers that the catalog test imports. Before the class runs,
 * attach.uploadBase is pointed at a JUnit temporary folder and cleared afterwards, so stored image
 * paths can be checked as files on disk. Seeded categories, brands, tags and images then let the
 * list filters, the kept fields and the refused inputs be checked against the tables.
 * createMerchantCodeOnAnEmptyMerchantTableIsTheFirst empties the merchant table inside a
 * transaction that is rolled back.
 */
package cn.teldavel.yun.admin.merchant.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.yun.admin.AdminTestBase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

public class MerchantControllerTest extends AdminTestBase {

	/**
	 * As a ClassRule the folder already exists when uploadToTemp runs, and it is deleted after the
	 * class.
	 */
	@ClassRule
	public static TemporaryFolder upload = new TemporaryFolder();

	@BeforeClass
	public static void uploadToTemp() {
		// Image paths read back from yun_merchant_image are resolved against this same root in the
		// save test.
		System.setProperty("attach.uploadBase", upload.getRoot().getPath());
	}

	@AfterClass
	public static void uploadBack() {
		// Cleared so the property does not outlive this class.
		System.clearProperty("attach.uploadBase");
	}

	/**
	 * Base 36 keeps the suffix short, e.g. 1000000 becomes "lfls".
	 */
	static String unique() {
		return Long.toString(System.nanoTime(), 36);
	}

	/**
	 * Parses the whole response body as a JSON tree; the request is performed as soon as andReturn
	 * is called.
	 */
	static JsonNode json(ResultActions result) throws Exception {
		return new ObjectMapper().readTree(result.andReturn().getResponse().getContentAsString());
	}

	/** The save form of a merchant with one 400x200 PNG image flagged default. */
	static MockMultipartHttpServletRequestBuilder save(MockHttpSession session, String code, String address) throws Exception {
		// A blank 400x200 image, encoded as PNG in memory, stands in for the uploaded photo.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
		// The cast is needed because param returns the plain request builder type. Callers add
		// more params before performing.
		return (MockMultipartHttpServletRequestBuilder) multipart("/admin/merchant/save.jhtml")
				.file(new MockMultipartFile("merchantImages[0].file", "door.png", "image/png", png.toByteArray()))
				.param("merchantImages[0].isDefault", "true").param("code", code).param("name", "商家" + code)
				.param("address", address).param("status", "1").session(session);
	}

	@Test
	public void saveGeocodesStoresImagesAndTagsAndListFindsItByItsFilters() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// The category is a root, with path "," and grade 0.
		jdbc.update("insert into yun_category (name, tree_path, grade) values (?, ',', 0)", "类目" + u);
		long category = jdbc.queryForObject("select id from yun_category where name = ?", Long.class, "类目" + u);
		jdbc.update("insert into yun_brand (name, type) values (?, 0)", "品牌" + u);
		long brand = jdbc.queryForObject("select id from yun_brand where name = ?", Long.class, "品牌" + u);
		jdbc.update("insert into yun_tag (name, type) values (?, 1)", "停车" + u);
		long tag = jdbc.queryForObject("select id from yun_tag where name = ?", Long.class, "停车" + u);

		// The tag is linked by its name through evaluateTagNames, not by its id.
		mvc.perform(save(session, "M" + u, "北京市东城区天安门").param("category", "" + category).param("brandId", "" + brand)
				.param("isTop", "true").param("evaluateTagNames", "停车" + u))
				.andExpect(redirectedUrl("list.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作成功"))));
		Map<String, Object> merchant = jdbc.queryForMap("select * from yun_merchant where code = ?", "M" + u);
		// The coordinates are filled from the posted address and compared within 1e-9.
		assertEquals(39.915119, (Double) merchant.get("latitude"), 1e-9);
		assertEquals(116.403963, (Double) merchant.get("longitude"), 1e-9);
		// evaluate_tag keeps the tag names, each followed by a comma.
		assertEquals("停车" + u + ",", merchant.get("evaluate_tag"));
		assertEquals(tag, (long) jdbc.queryForObject("select tag_id from yun_merchant_tag where merchant_id = ?", Long.class, merchant.get("id")));
		Map<String, Object> image = jdbc.queryForMap("select * from yun_merchant_image where merchant_id = ?", merchant.get("id"));
		// The merchant's logo is the medium path of its default image.
		assertEquals(image.get("medium"), merchant.get("logo"));
		assertEquals(true, image.get("is_default"));
		// the taskExecutor task stores the source and the three sizes under the upload base
		for (String size : new String[] { "source", "large", "medium", "thumbnail" }) {
			File file = new File(upload.getRoot(), (String) image.get(size));
			for (int i = 0; i < 100 && !file.isFile(); i++) {
				Thread.sleep(100);
			}
			assertTrue(size, file.isFile());
		}
		Thread.sleep(200);
		// From the 400-pixel source the medium copy is 300 wide and the thumbnail 170.
		assertEquals(300, ImageIO.read(new File(upload.getRoot(), (String) image.get("medium"))).getWidth());
		assertEquals(170, ImageIO.read(new File(upload.getRoot(), (String) image.get("thumbnail"))).getWidth());

		// Every filter is set at once, including the tag through searchProperty tagId and a name
		// filter that matches u inside the name. Exactly one merchant must still be found.
		mvc.perform(get("/admin/merchant/list.jhtml").session(session).param("categoryId", "" + category).param("brandId", "" + brand)
				.param("searchProperty", "tagId").param("searchValue", "" + tag).param("isTop", "true")
				.param("code", "M" + u).param("name", u))
				.andExpect(view().name("/merchant/merchant/list")).andExpect(model().attribute("page", hasProperty("total", is(1L))))
				.andExpect(content().string(containsString("<td>类目" + u + "</td><td>品牌" + u + "</td>")));
		// The same tag with isTop false matches nothing, because the merchant was saved as top.
		mvc.perform(get("/admin/merchant/list.jhtml").session(session).param("searchProperty", "tagId").param("searchValue", "" + tag)
				.param("isTop", "false")).andExpect(model().attribute("page", hasProperty("total", is(0L))));

		// an address the geocoder does not know leaves the location empty
		mvc.perform(save(session, "N" + u, "无此地址" + u)).andExpect(redirectedUrl("list.jhtml"));
		// Found by code because the save redirects without an id.
		merchant = jdbc.queryForMap("select * from yun_merchant where code = ?", "N" + u);
		assertNull(merchant.get("latitude"));
		assertNull(merchant.get("longitude"));
	}

	@Test
	public void editShowsTheMerchantAndUpdateRewritesItThenDeleteRemovesIt() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// score and create_date are seeded so the update can be shown to keep them.
		jdbc.update("insert into yun_merchant (code, name, address, latitude, longitude, score, create_date) values (?, ?, '北京市', 39.9, 116.4, 4.5, '2020-01-02 03:04:05')", "E" + u, "旧名" + u);
		long id = jdbc.queryForObject("select id from yun_merchant where code = ?", Long.class, "E" + u);
		jdbc.update("insert into yun_merchant_image (merchant_id, source, large, medium, thumbnail, is_default) values (?, 's.png', 'l.jpg', 'm.jpg', 't.jpg', 1)", id);
		// A second image that the update does not post, so the update must drop it.
		jdbc.update("insert into yun_merchant_image (merchant_id, source, is_default) values (?, 'dropped.png', 0)", id);

		// The edit page renders each image's source into a field named after its list index.
		mvc.perform(get("/admin/merchant/edit.jhtml").session(session).param("id", "" + id))
				.andExpect(view().name("/merchant/merchant/edit")).andExpect(model().attribute("merchant", hasProperty("code", is("E" + u))))
				.andExpect(content().string(containsString("].source\" value=\"s.png\"")));

		// Only image 0 is posted and the address changes, so the update re-geocodes the address
		// and drops the second image.
		mvc.perform(post("/admin/merchant/update.jhtml").session(session).param("id", "" + id).param("code", "E" + u)
				.param("name", "新名" + u).param("address", "上海市黄浦区南京东路").param("status", "1")
				.param("merchantImages[0].source", "s.png").param("merchantImages[0].large", "l.jpg").param("merchantImages[0].medium", "m.jpg")
				.param("merchantImages[0].thumbnail", "t.jpg").param("merchantImages[0].isDefault", "true"))
				.andExpect(redirectedUrl("list.jhtml"));
		Map<String, Object> merchant = jdbc.queryForMap("select * from yun_merchant where id = ?", id);
		assertEquals("新名" + u, merchant.get("name"));
		assertEquals(31.241701, (Double) merchant.get("latitude"), 1e-9);
		assertEquals("m.jpg", merchant.get("logo"));
		// The score was not posted and keeps its seeded value.
		assertEquals(4.5f, (Float) merchant.get("score"), 1e-6);
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from yun_merchant where id = ? and create_date = '2020-01-02 03:04:05'", Integer.class, id));
		// Only s.png remains: dropped.png is gone.
		assertEquals("s.png", jdbc.queryForObject("select group_concat(source) from yun_merchant_image where merchant_id = ?", String.class, id));

		// an image that cannot be stored (a title longer than its column) fails the whole update: it is said, and nothing changes
		mvc.perform(post("/admin/merchant/update.jhtml").session(session).param("id", "" + id).param("code", "E" + u).param("name", "又名" + u)
				.param("merchantImages[0].source", "n.png").param("merchantImages[0].title", String.join("", Collections.nCopies(300, "长")))
				.param("merchantImages[0].isDefault", "true"))
				.andExpect(redirectedUrl("edit.jhtml?id=" + id)).andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作错误"))));
		// The name is still the one from the earlier good update, so the failed update changed
		// nothing.
		assertEquals("新名" + u, jdbc.queryForObject("select name from yun_merchant where id = ?", String.class, id));
		assertEquals("s.png", jdbc.queryForObject("select group_concat(source) from yun_merchant_image where merchant_id = ?", String.class, id));

		// The expected code is SJ plus the largest id plus one, padded to four digits, e.g. max 41
		// gives "SJ0042".
		long max = jdbc.queryForObject("select max(id) from yun_merchant", Long.class);
		assertEquals(String.format("SJ%04d", max + 1), json(mvc.perform(get("/admin/merchant/createMerchantCode.jhtml").session(session))).get("code").asText());

		assertEquals("success", json(mvc.perform(post("/admin/merchant/delete.jhtml").session(session).param("ids", "" + id))).get("type").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_merchant where id = ?", Integer.class, id));
	}

	/** Rolled back: the merchant table is empty only inside this test's transaction. */
	@Test
	@Transactional
	public void createMerchantCodeOnAnEmptyMerchantTableIsTheFirst() throws Exception {
		MockHttpSession session = signIn();
		// With no merchants the code starts at SJ0001.
		jdbc.update("delete from yun_merchant");
		assertEquals("SJ0001", json(mvc.perform(get("/admin/merchant/createMerchantCode.jhtml").session(session))).get("code").asText());
	}

	@Test
	public void saveRefusesImagesWithoutExactlyOneDefaultAndATakenCode() throws Exception {
		MockHttpSession session = signIn();
		String u = unique();
		// The second image is posted as a source only and is also flagged default, so the save is
		// refused with its own message and goes back to add.jhtml.
		mvc.perform(save(session, "D" + u, "北京市").param("merchantImages[1].source", "x.png").param("merchantImages[1].isDefault", "true"))
				.andExpect(redirectedUrl("add.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("仅能设置一个默认图片"))));
		// The code is now taken, so the next save of the same code is refused and the count stays
		// 1.
		jdbc.update("insert into yun_merchant (code, name) values (?, 'x')", "D" + u);
		mvc.perform(save(session, "D" + u, "北京市"))
				.andExpect(redirectedUrl("add.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("保存的商家编码已存在"))));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from yun_merchant where code = ?", Integer.class, "D" + u));
		// a merchant the database refuses (a full name longer than its column) is said to have failed
		mvc.perform(save(session, "F" + u, "").param("fullName", String.join("", Collections.nCopies(300, "长"))))
				.andExpect(redirectedUrl("add.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("操作错误"))));
		// The refused save left no row with that code.
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from yun_merchant where code = ?", Integer.class, "F" + u));
	}
}
