package cn.teldavel.yun.admin.finance.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cn.teldavel.yun.admin.AdminTestBase;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Signed-in session, members made through the member form, and .xls sheets for the finance tests.
 */
public abstract class FinanceTestBase extends AdminTestBase {

	protected MockHttpSession session;

	@Before
	public void signInFinance() throws Exception {
		session = signIn();
	}

	/** Adds a member (with real name and fund account) through /member/member/save; keys id, asset_no, mobile. */
	protected Map<String, Object> addMember(String realName) throws Exception {
		ThreadLocalRandom r = ThreadLocalRandom.current();
		String mobile = "137" + (10000000 + r.nextInt(90000000));
		String body = String.format("310104%d%02d%02d%03d", 1950 + r.nextInt(50), 1 + r.nextInt(12), 1 + r.nextInt(28), r.nextInt(1000));
		int[] power = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (body.charAt(i) - '0') * power[i];
		}
		mvc.perform(post("/member/member/save.jhtml").session(session).param("mobile", mobile)
				.param("idCard", body + "10X98765432".charAt(sum % 11)).param("realname", realName)).andExpect(redirectedUrl("list.jhtml"));
		return jdbc.queryForMap("select m.id, m.mobile, s.asset_no from yun_member m join yun_member_asset s on s.member_id = m.id where m.mobile = ?", mobile);
	}

	/** The fund server's amount column (balance_amount, finance_amount, freeze_amount) of a member. */
	protected BigDecimal fund(Object memberId, String column) {
		return jdbc.queryForObject("select " + column + " from fund_account where member_account = ?", BigDecimal.class, memberId.toString());
	}

	/** Posts the name/value pairs as an AJAX action of the pages and returns the JSON reply. */
	protected Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url).session(session);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return json(mvc.perform(request));
	}

	/** The JSON reply of a request, as maps and lists. */
	@SuppressWarnings("unchecked")
	protected static Map<String, Object> json(ResultActions result) throws Exception {
		return new ObjectMapper().readValue(result.andReturn().getResponse().getContentAsString(), Map.class);
	}

	/** An .xls of text cells, the first row being the header; a null or missing entry leaves its cell absent. */
	protected static byte[] xls(String[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		Sheet sheet = wb.createSheet();
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(i);
			for (int c = 0; c < rows[i].length; c++) {
				if (rows[i][c] != null) {
					row.createCell(c).setCellValue(rows[i][c]);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

}
