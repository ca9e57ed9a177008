/*
 * Tests the admin member pages: adding a member through the form, the duplicate checks, the
 * spreadsheet import, viewing and editing, password reset, and the consume and income lists. Each
 * test signs in afresh and creates its own member with a random mobile and a random valid ID card
 * number, so runs against a shared database rarely collide on those keys. Adding a member creates
 * the member, its auth row, its asset row and a fund_account whose balance_account equals the
 * asset number. The later tests read or extend those rows.
 */
package cn.teldavel.yun.admin.member.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.admin.AdminTestBase;
import cn.teldavel.yun.core.member.vo.MemberVO;
import cn.teldavel.yun.fund.account.vo.AccountVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

public class MemberControllerTest extends AdminTestBase {

	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = signIn();
	}

	/** A free mobile the import's pattern accepts. */
	static String mobile() {
		// Returns 139 followed by eight digits in the range 10000000 to 99999999, an 11-digit
		// number; nextInt(90000000) keeps the sum below 100000000.
		return "139" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
	}

	/** A valid ID card number (ISO 7064 MOD 11-2 check digit) with a random birth date and sequence. */
	static String idCard() {
		ThreadLocalRandom r = ThreadLocalRandom.current();
		// The 17-digit body is region 110105, a year from 1950 to 1999, a month from 01 to 12, a
		// day from 01 to 28 (a day every month has), and a three-digit sequence.
		String body = String.format("110105%d%02d%02d%03d", 1950 + r.nextInt(50), 1 + r.nextInt(12), 1 + r.nextInt(28), r.nextInt(1000));
		// These are the weights for the 17 body digits. The check character is the table entry at
		// the weighted sum mod 11.
		int[] power = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (body.charAt(i) - '0') * power[i];
		}
		// Example: body 11010519800101001 sums to 116, and 116 mod 11 is 6. Index 6 of
		// "10X98765432" is 6, giving 110105198001010016. A remainder of 2 would end the number in
		// X.
		return body + "10X98765432".charAt(sum % 11);
	}

	/** Adds a member through the add form and returns its id. */
	private long addMember(String mobile, String idCard) throws Exception {
		// The redirect to list.jhtml signals success; the id is then read back by the mobile.
		mvc.perform(post("/member/member/save.jhtml").session(session).param("mobile", mobile).param("idCard", idCard)
				.param("realname", "张三")).andExpect(redirectedUrl("list.jhtml"));
		return jdbc.queryForObject("select id from yun_member where mobile = ?", Long.class, mobile);
	}

	@Test
	public void listSearchesAndSorts() throws Exception {
		String mobile = mobile();
		addMember(mobile, idCard());
		// Filters by mobile and sorts by realName. Only this member matches, with the name 张三 that
		// addMember posts.
		MvcResult result = mvc.perform(get("/member/member/list.jhtml").session(session).param("searchProperty", "mobile")
				.param("searchValue", mobile).param("orderProperty", "realName").param("orderDirection", "asc"))
				.andExpect(view().name("/member/member/list")).andExpect(content().string(containsString(mobile))).andReturn();
		Page<?> page = (Page<?>) result.getModelAndView().getModel().get("page");
		assertEquals(1, page.getTotal());
		assertEquals("张三", ((MemberVO) page.getContent().get(0)).getRealName());
	}

	@Test
	public void addCreatesMemberAuthAndFundAccount() throws Exception {
		String mobile = mobile();
		String idCard = idCard();
		// Both checks answer plain true for a mobile and an ID card not yet in use.
		mvc.perform(get("/member/member/check_mobile.jhtml").session(session).param("mobile", mobile)).andExpect(content().string("true"));
		mvc.perform(get("/member/member/check_idCard.jhtml").session(session).param("idCard", idCard)).andExpect(content().string("true"));
		MvcResult saved = mvc.perform(post("/member/member/save.jhtml").session(session).param("mobile", mobile).param("idCard", idCard)
				.param("realname", "李四")).andExpect(redirectedUrl("list.jhtml")).andReturn();
		assertEquals("操作成功", ((Message) saved.getFlashMap().get("flashMessage")).getContent());
		Map<String, Object> row = jdbc.queryForMap("select m.id, m.is_member_auth, a.real_name, a.status, a.birth_date, s.asset_no from yun_member m"
				+ " join yun_member_auth a on a.member_id = m.id join yun_member_asset s on s.member_id = m.id where m.mobile = ? and a.id_no = ?", mobile, idCard);
		assertEquals("李四", row.get("real_name"));
		// A member added by an admin gets its auth row in status 2 straight away.
		assertEquals(2, ((Number) row.get("status")).intValue());
		// birth_date is the ID card's characters 6 to 13 written as yyyy-MM-dd; for example,
		// 19800101 becomes 1980-01-01.
		assertEquals(idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14), row.get("birth_date"));
		// fund_account links to the member by its id as text and to the asset row by
		// balance_account.
		assertEquals(row.get("asset_no"), jdbc.queryForObject("select balance_account from fund_account where member_account = ?", String.class, row.get("id").toString()));
	}

	@Test
	public void takenMobileOrIdCardIsRefused() throws Exception {
		String mobile = mobile();
		String idCard = idCard();
		addMember(mobile, idCard);
		mvc.perform(get("/member/member/check_mobile.jhtml").session(session).param("mobile", mobile)).andExpect(content().string("false"));
		mvc.perform(get("/member/member/check_idCard.jhtml").session(session).param("idCard", idCard)).andExpect(content().string("false"));
		// A changed check digit is refused as well, so check_idCard rejects an invalid number and
		// not only a taken one.
		mvc.perform(get("/member/member/check_idCard.jhtml").session(session).param("idCard", idCard.substring(0, 17) + "Y"))
				.andExpect(content().string("false"));
		// A taken mobile paired with a fresh ID card ends on the error view and adds no second
		// member with that mobile.
		mvc.perform(post("/member/member/save.jhtml").session(session).param("mobile", mobile).param("idCard", idCard()).param("realname", "王五"))
				.andExpect(view().name("/common/error"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from yun_member where mobile = ?", Integer.class, mobile));
	}

	@Test
	public void importAddsGoodRowsAndReturnsFailedRows() throws Exception {
		String good = mobile();
		String goodId = idCard();
		String badId = idCard();
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		// A header row, then one valid row, then one row with the 5-digit mobile 12345 that the
		// import rejects.
		String[][] rows = { { "姓名", "手机号", "身份证号", "银行", "卡号" }, { "赵六", good, goodId, "工商银行", "6222000011112222" },
				{ "钱七", "12345", badId, "农业银行", "6228000011112222" } };
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(i);
			for (int c = 0; c < 5; c++) {
				row.createCell(c).setCellValue(rows[i][c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		// The file is uploaded as part batchImportFile. The response is a download of the failed
		// rows whose name contains failure_import_.
		MvcResult result = mvc.perform(multipart("/member/member/member_import.jhtml").file(new MockMultipartFile("batchImportFile", "m.xls",
				"application/vnd.ms-excel", out.toByteArray())).session(session)).andReturn();
		assertTrue(result.getResponse().getHeader("Content-Disposition").contains("failure_import_"));
		// Row 1 of the returned sheet is the first failed row: its five original columns plus the
		// reason in column 5.
		Row failed = new HSSFWorkbook(new ByteArrayInputStream(result.getResponse().getContentAsByteArray())).getSheetAt(0).getRow(1);
		assertEquals(badId, failed.getCell(2).getStringCellValue());
		assertTrue(failed.getCell(5).getStringCellValue().contains("这不是一个手机号"));
		// The good row's bank name is stored on its auth row, and the bad row adds no auth row at
		// all.
		assertEquals("工商银行", jdbc.queryForObject("select a.bank_name from yun_member m join yun_member_auth a on a.member_id = m.id"
				+ " join yun_member_asset s on s.member_id = m.id where m.mobile = ? and a.id_no = ?", String.class, good, goodId));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_member_auth where id_no = ?", Integer.class, badId));
	}

	@Test
	public void viewEditUpdateAndResetPassword() throws Exception {
		long id = addMember(mobile(), idCard());
		// Sets up one review and two favourites, and locks both the login (5 failures) and the
		// asset (3 payment failures), for the view counts and the unlock checks below.
		jdbc.update("insert into yun_review (member_id, merchant_id, score, content) values (?, 1, 5, '好')", id);
		jdbc.update("insert into yun_member_favorites (member_id, merchant_id) values (?, 1)", id);
		jdbc.update("insert into yun_member_favorites (member_id, merchant_id) values (?, 2)", id);
		jdbc.update("update yun_member set is_locked = 1, login_failure_count = 5 where id = ?", id);
		jdbc.update("update yun_member_asset set is_locked = 1, pay_failure_count = 3 where member_id = ?", id);
		String assetNo = jdbc.queryForObject("select asset_no from yun_member_asset where member_id = ?", String.class, id);

		MvcResult view = mvc.perform(get("/member/member/view.jhtml").session(session).param("id", String.valueOf(id)))
				.andExpect(view().name("/member/member/view")).andExpect(model().attribute("reviewNumber", 1))
				.andExpect(model().attribute("favoriteMerchantCount", 2)).andExpect(content().string(containsString(assetNo))).andReturn();
		assertEquals(assetNo, ((AccountVO) view.getModelAndView().getModel().get("accountVO")).getBalanceAccount());
		mvc.perform(get("/member/member/edit.jhtml").session(session).param("id", String.valueOf(id)))
				.andExpect(model().attributeExists("member", "memberAsset")).andExpect(content().string(containsString(assetNo)));

		// The "on" values work like ticked checkboxes: removeLoginLock clears is_locked and
		// login_failure_count, and removeAssetLock clears the asset lock and pay_failure_count.
		mvc.perform(post("/member/member/update.jhtml").session(session).param("id", String.valueOf(id)).param("loginPassword", "secret1")
				.param("isEnabled", "true").param("removeLoginLock", "on").param("removeAssetLock", "on")).andExpect(redirectedUrl("list.jhtml"));
		Map<String, Object> member = jdbc.queryForMap("select m.login_password, m.is_enabled, m.is_locked, m.login_failure_count,"
				+ " s.is_locked asset_locked, s.pay_failure_count from yun_member m join yun_member_asset s on s.member_id = m.id where m.id = ?", id);
		// The login password is stored as the lowercase MD5 hex of the plain text.
		assertEquals(DigestUtils.md5Hex("secret1"), member.get("login_password"));
		assertEquals(Boolean.TRUE, member.get("is_enabled"));
		assertEquals(Boolean.FALSE, member.get("is_locked"));
		assertEquals(0, ((Number) member.get("login_failure_count")).intValue());
		assertEquals(Boolean.FALSE, member.get("asset_locked"));
		assertEquals(0, ((Number) member.get("pay_failure_count")).intValue());

		// setpwd answers JSON with type success and resets the login password to 888888.
		mvc.perform(post("/member/member/setpwd.jhtml").session(session).param("id", String.valueOf(id))).andExpect(content().string(containsString("\"type\":\"success\"")));
		assertEquals(DigestUtils.md5Hex("888888"), jdbc.queryForObject("select login_password from yun_member where id = ?", String.class, id));
	}

	@Test
	public void consumeAndIncomeLists() throws Exception {
		long id = addMember(mobile(), idCard());
		String tradeNo = "T" + System.nanoTime();
		// trade_no and serial_number share one nanoTime value, so the consume list page can be
		// checked for it.
		jdbc.update("insert into yun_trade_order (trade_no, serial_number, member_id, trade_state, trade_amount, create_time) values (?, ?, ?, 1, 12.50, now())",
				tradeNo, tradeNo, id);
		long account = jdbc.queryForObject("select id from fund_account where member_account = ?", Long.class, String.valueOf(id));
		// One income row per fund dated today, so each of the two asset pages totals exactly 1.
		jdbc.update("insert into fund_income (fund, account_id, income_date, amount, daily_rate, income_amount, content) values"
				+ " ('balance', ?, curdate(), 100, 0.0001, 0.01, '余额收益'), ('finance', ?, curdate(), 200, 0.0002, 0.04, '理财收益')", account, account);

		mvc.perform(get("/member/member/consumeList.jhtml").session(session).param("memberId", String.valueOf(id)))
				.andExpect(view().name("/member/member/consumeList")).andExpect(content().string(containsString(tradeNo)));
		// position 1 selects the finance tab, which is checked by its 理财收益 cell; the model still
		// carries both the balance and finance pages.
		MvcResult result = mvc.perform(get("/member/member/assetList.jhtml").session(session).param("memberId", String.valueOf(id)).param("position", "1"))
				.andExpect(model().attribute("position", 1)).andExpect(content().string(containsString("理财收益</td>"))).andReturn();
		Map<String, Object> model = result.getModelAndView().getModel();
		assertEquals(1, ((Page<?>) model.get("balance")).getTotal());
		assertEquals(1, ((Page<?>) model.get("finance")).getTotal());
	}

}
