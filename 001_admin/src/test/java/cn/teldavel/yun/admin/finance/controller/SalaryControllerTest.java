/*
 * Exercises the salary plan endpoints by uploading generated .xls sheets as MockMvc multipart
 * requests, then reading yun_salary_plan and yun_salary_bills back through JDBC. upload sends one
 * file part plus request parameters; plan finds a plan by its unique subject; bills lists a plan's
 * bill rows. The tests follow a plan from import with rejected rows, through listing, viewing,
 * audit and a single payout, to a re-upload that replaces its bills, a download of the errors, and
 * deletion.
 */
package cn.teldavel.yun.admin.finance.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.Matchers.hasProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Message;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;

public class SalaryControllerTest extends FinanceTestBase {

	/**
	 * Header row of every uploaded sheet. Data rows follow in the same order: real name, asset
	 * account, amount.
	 */
	private static final String[] HEADER = { "真实姓名", "资产账号", "金额" };

	/**
	 * params holds name and value in turn. For example "subject", s, "id", "7" adds two
	 * parameters.
	 */
	private ResultActions upload(String url, String fileParam, byte[] xls, String... params) throws Exception {
		MockMultipartHttpServletRequestBuilder request = multipart(url);
		// The part name varies: save.jhtml reads batchImportFile, while saveUpload and
		// updateUpload read filepositive.
		request.file(new MockMultipartFile(fileParam, "s.xls", "application/vnd.ms-excel", xls));
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// The session is attached last, so every upload runs as the signed-in admin.
		return mvc.perform(request.session(session));
	}

	private Map<String, Object> plan(String subject) {
		// queryForMap needs exactly one matching row, so each test builds its subjects from
		// nanoTime.
		return jdbc.queryForMap("select * from yun_salary_plan where subject = ?", subject);
	}

	private List<Map<String, Object>> bills(Object planId) {
		// Ordering by id keeps bills in insertion order, so index 0 is the first accepted row.
		return jdbc.queryForList("select * from yun_salary_bills where plan_id = ? order by id", planId);
	}

	@Test
	public void saveStoresGoodBillsAndReturnsRejectedRows() throws Exception {
		Map<String, Object> member = addMember("陈薪");
		String asset = member.get("asset_no").toString();
		String subject = "S" + System.nanoTime();
		mvc.perform(get("/finance/salary/add.jhtml").session(session)).andExpect(view().name("/finance/salary/add"));

		// Three rows: one good, one with a wrong real name for the asset account, one with a
		// non-numeric amount. Only the first becomes a bill, and the other two come back as an
		// .xls attachment.
		MockHttpServletResponse rejected = upload("/finance/salary/save.jhtml", "batchImportFile",
				xls(HEADER, new String[] { "陈薪", asset, "1200.50" }, new String[] { "李错", asset, "300" }, new String[] { "陈薪", asset, "一千" }),
				"subject", subject).andReturn().getResponse();
		assertTrue(rejected.getHeader("Content-Disposition").contains(".xls"));
		// The response body is itself a workbook. Row 0 is a header, so rejected rows start at row
		// 1, each with its reason in column 3.
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(rejected.getContentAsByteArray())).getSheetAt(0);
		Row row = sheet.getRow(1);
		assertEquals("李错 " + asset + " 300", row.getCell(0) + " " + row.getCell(1) + " " + row.getCell(2));
		assertEquals("资产账户" + asset + "对应的会员真实姓名错误！", row.getCell(3).toString());
		// an amount that is no number is rejected with zero, the rows after it are still read
		assertEquals("0 薪资数据错误！取小数点后2位", sheet.getRow(2).getCell(2) + " " + sheet.getRow(2).getCell(3));
		Map<String, Object> plan = plan(subject);
		// The plan is stored with audit_status 0 even though rows were rejected.
		assertEquals(0, ((Number) plan.get("audit_status")).intValue());
		List<Map<String, Object>> bills = bills(plan.get("id"));
		assertEquals(1, bills.size());
		assertEquals(member.get("id"), bills.get(0).get("member_id"));
		assertEquals(0, new BigDecimal("1200.50").compareTo((BigDecimal) bills.get(0).get("salary_amount")));

		// A sheet with no bad rows gets a redirect to list.jhtml and a success flash instead of a
		// file.
		String clean = "S" + System.nanoTime();
		upload("/finance/salary/save.jhtml", "batchImportFile", xls(HEADER, new String[] { "陈薪", asset, "10" }), "subject", clean)
				.andExpect(redirectedUrl("list.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("content", is("导入成功"))));
		assertEquals(1, bills(plan(clean).get("id")).size());
		// Bytes that are not a workbook come back as an error flash, not as an exception.
		upload("/finance/salary/save.jhtml", "batchImportFile", "no sheet".getBytes(), "subject", clean + "x")
				.andExpect(redirectedUrl("list.jhtml")).andExpect(flash().attribute("flashMessage", hasProperty("type", is(Message.Type.error))));
	}

	@Test
	public void uploadedPlanIsShownAuditedAndPaidOnce() throws Exception {
		Map<String, Object> member = addMember("林薪");
		String asset = member.get("asset_no").toString();
		String subject = "S" + System.nanoTime();
		// saveUpload answers with JSON whose message carries the type, unlike save, which
		// redirects or sends a file.
		Map<String, Object> reply = json(upload("/finance/salary/saveUpload.jhtml", "filepositive", xls(HEADER, new String[] { "林薪", asset, "800" }),
				"subject", subject));
		assertEquals("success", ((Map<?, ?>) reply.get("message")).get("type"));
		String id = plan(subject).get("id").toString();

		mvc.perform(get("/finance/salary/list.jhtml").session(session).param("searchProperty", "subject").param("searchValue", subject))
				.andExpect(content().string(containsString("view.jhtml?id=" + id)));
		mvc.perform(get("/finance/salary/view.jhtml").session(session).param("id", id)).andExpect(view().name("/finance/salary/view"))
				.andExpect(model().attributeExists("salaryPlan")).andExpect(content().string(containsString(asset)));
		// The bills come back under billsList, with the asset account as accountNo.
		List<?> billsList = (List<?>) send("/finance/salary/getSalaryBillsInfo.jhtml", "id", id).get("billsList");
		assertEquals(asset, ((Map<?, ?>) billsList.get(0)).get("accountNo"));

		// Payout via bulidSalaryBills is refused before checkSalary. After the audit records
		// auditer_name admin, it succeeds, sets plan_status 1 and adds 800 to the member's
		// finance_amount.
		assertEquals("工资计划尚未审核", send("/finance/salary/bulidSalaryBills.jhtml", "id", id).get("content"));
		assertEquals("success", send("/finance/salary/checkSalary.jhtml", "id", id).get("type"));
		assertEquals("admin", plan(subject).get("auditer_name"));
		assertEquals("success", send("/finance/salary/bulidSalaryBills.jhtml", "id", id).get("type"));
		assertEquals(1, ((Number) plan(subject).get("plan_status")).intValue());
		assertEquals(0, new BigDecimal("800").compareTo(fund(member.get("id"), "finance_amount")));
		// A second payout is refused and finance_amount stays at 800, so a plan pays out once.
		assertEquals("该工资计划已发放", send("/finance/salary/bulidSalaryBills.jhtml", "id", id).get("content"));
		assertEquals(0, new BigDecimal("800").compareTo(fund(member.get("id"), "finance_amount")));
	}

	@Test
	public void updateReplacesBillsLoadDownloadsErrorsAndDeleteRemoves() throws Exception {
		Map<String, Object> member = addMember("黄薪");
		String asset = member.get("asset_no").toString();
		String subject = "S" + System.nanoTime();
		upload("/finance/salary/saveUpload.jhtml", "filepositive", xls(HEADER, new String[] { "黄薪", asset, "100" }), "subject", subject);
		Object id = plan(subject).get("id");

		String renamed = subject + "b";
		String unknown = "NO" + System.nanoTime();
		// The row with an unknown asset account is rejected, making the type warn. The good row
		// replaces the old bill of 100 with one of 500, and the same plan id takes the new
		// subject.
		Map<String, Object> reply = json(upload("/finance/salary/updateUpload.jhtml", "filepositive",
				xls(HEADER, new String[] { "黄薪", asset, "500" }, new String[] { "黄薪", unknown, "60" }), "subject", renamed, "id", id.toString()));
		assertEquals("warn", ((Map<?, ?>) reply.get("message")).get("type"));
		List<Map<String, Object>> bills = bills(id);
		assertEquals(1, bills.size());
		assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) bills.get(0).get("salary_amount")));
		assertEquals(id, plan(renamed).get("id"));

		// The errorList from the JSON reply is serialized by Jackson into the date parameter. The
		// errors return as an .xls named after the plan's new subject.
		MockHttpServletResponse errors = mvc.perform(get("/finance/salary/load.jhtml").session(session)
				.param("date", new ObjectMapper().writeValueAsString(reply.get("errorList")))).andReturn().getResponse();
		assertTrue(errors.getHeader("Content-Disposition").contains(renamed + ".xls"));
		Row row = new HSSFWorkbook(new ByteArrayInputStream(errors.getContentAsByteArray())).getSheetAt(0).getRow(1);
		assertEquals(unknown, row.getCell(1).toString());
		assertEquals("资产账户" + unknown + "错误，查询不到！", row.getCell(3).toString());

		// delete takes the ids parameter and removes the plan row itself, as the count of 0
		// confirms.
		assertEquals("success", send("/finance/salary/delete.jhtml", "ids", id.toString()).get("type"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from yun_salary_plan where id = ?", Integer.class, id));
	}

}
