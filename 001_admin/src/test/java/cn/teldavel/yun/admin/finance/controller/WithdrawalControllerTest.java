/*
 * Drives the admin withdrawal endpoints through MockMvc with the signed-in session against a real
 * database. Each test seeds a member's fund_account amounts and yun_withdrawal_plan rows with
 * direct SQL, calls the pages, then reads plan_status and fund amounts back. The plan statuses the
 * tests rely on are 0 after application, 1 after audit, 2 after a paid transfer or drawn cash, and
 * -1 after a failed transfer. The tests call money before handling plans, because each success or
 * failure is checked as a subtraction from the amounts it set. Three flows are covered: audit
 * followed by a single transfer result, spreadsheet export followed by result import, and cash
 * drawn by code.
 */
package cn.teldavel.yun.admin.finance.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

public class WithdrawalControllerTest extends FinanceTestBase {

	/** Sets the member's finance amount and its frozen part, as the member's applications left them. */
	private void money(Object memberId, String finance, String freeze) {
		// member_account holds the member id as text, hence toString. The tests set freeze to the
		// sum of the member's pending plan amounts, for example 80 for the 30 and 50 plans of the
		// first test, so that each handled plan releases its own part.
		jdbc.update("update fund_account set finance_amount = ?, freeze_amount = ? where member_account = ?", finance, freeze, memberId.toString());
	}

	/** Inserts a withdrawal plan as the member side makes it; returns its id. */
	private long plan(Map<String, Object> member, int withType, int status, String amount, String serialNumber) {
		// The bank fields are fixed, so the detail page can be checked for the account number.
		// serialNumber is null for transfer plans and a draw code for the cash flow; the tests
		// pass withType 1 for transfers and 0 for cash draws.
		jdbc.update("insert into yun_withdrawal_plan (serial_number, member_id, asset_no, draw_amount, with_type, plan_status, bank_name, account_no,"
				+ " account_name, create_date) values (?, ?, ?, ?, ?, ?, '招商银行', '6225880012345678', '户名', now())",
				serialNumber, member.get("id"), member.get("asset_no"), amount, withType, status);
		// max(id) returns the row just inserted only while ids grow and no other plan for the same
		// member is inserted in between.
		return jdbc.queryForObject("select max(id) from yun_withdrawal_plan where member_id = ?", Long.class, member.get("id"));
	}

	/**
	 * queryForObject throws when the plan row is absent, so a missing plan fails the test instead
	 * of reading as a status.
	 */
	private int status(long planId) {
		return jdbc.queryForObject("select plan_status from yun_withdrawal_plan where id = ?", Integer.class, planId);
	}

	/**
	 * Worked amounts: finance is 100 with 80 frozen for plans of 30 and 50. Paying the 30 plan
	 * takes 30 from both, leaving 70 and 50. Failing the 50 plan releases only its frozen 50, so
	 * finance stays 70 and freeze falls to 0.
	 */
	@Test
	public void auditThenHandleTransferSuccessOrFailure() throws Exception {
		Map<String, Object> member = addMember("王提");
		Object memberId = member.get("id");
		money(memberId, "100", "80");
		long ok = plan(member, 1, 0, "30.00", null);
		long bad = plan(member, 1, 0, "50.00", null);

		// Both new plans are still in status 0 here, and searching by this member's asset_no keeps
		// other members' plans out of the total of 2.
		MvcResult list = mvc.perform(get("/finance/withdrawal/list.jhtml").session(session).param("planStatus", "0")
				.param("searchProperty", "asset_no").param("searchValue", member.get("asset_no").toString()))
				.andExpect(view().name("/finance/withdrawal/list")).andExpect(model().attribute("planStatus", 0))
				.andExpect(content().string(containsString("audit.jhtml', {planId: " + ok))).andReturn();
		assertEquals(2, ((Page<?>) list.getModelAndView().getModel().get("page")).getTotal());
		mvc.perform(get("/finance/withdrawal/detail.jhtml").session(session).param("planId", String.valueOf(ok)))
				.andExpect(view().name("/finance/withdrawal/detail")).andExpect(content().string(containsString("6225880012345678")));

		// The second audit of the same plan is refused because the plan has left status 0.
		assertEquals("success", send("/finance/withdrawal/audit.jhtml", "planId", String.valueOf(ok)).get("type"));
		assertEquals("非申请状态不能进行审核操作", send("/finance/withdrawal/audit.jhtml", "planId", String.valueOf(ok)).get("content"));
		assertEquals(1, status(ok));
		// Audits the 50 plan as well. The import test shows that an unaudited plan's transfer
		// result is refused, so handle_fail needs this step first.
		send("/finance/withdrawal/audit.jhtml", "planId", String.valueOf(bad));

		// nanoTime makes the transfer serial unique, so the bill check below matches only this
		// run's serial.
		String serial = "B" + System.nanoTime();
		assertEquals("success", send("/finance/withdrawal/handle_success.jhtml", "transferPlanId", String.valueOf(ok), "transferAccountSn", serial,
				"successMsg", "已转").get("type"));
		assertEquals(2, status(ok));
		assertEquals(0, new BigDecimal("70").compareTo(fund(memberId, "finance_amount")));
		assertEquals(0, new BigDecimal("50").compareTo(fund(memberId, "freeze_amount")));
		// The bill for a paid plan is keyed by "WP" plus the plan id, and its content carries the
		// bank serial.
		assertTrue(jdbc.queryForObject("select content from fund_bill where out_trade_no = ?", String.class, "WP" + ok).contains(serial));

		assertEquals("success", send("/finance/withdrawal/handle_fail.jhtml", "transferPlanId", String.valueOf(bad), "failMsg", "户名不符").get("type"));
		assertEquals(-1, status(bad));
		assertEquals(0, new BigDecimal("70").compareTo(fund(memberId, "finance_amount")));
		assertEquals(0, BigDecimal.ZERO.compareTo(fund(memberId, "freeze_amount")));
	}

	/**
	 * Worked amounts: finance is 100 with 70 frozen for plans of 30, 20, 10 and 10. The import
	 * pays the 30 plan and the 10 plan without remark and fails the other 10 plan, so finance ends
	 * at 100 - 30 - 10 = 60. The unaudited 20 plan is refused and stays in status 0.
	 */
	@Test
	public void exportsPlansForTheBankAndImportsTheirResults() throws Exception {
		Map<String, Object> member = addMember("郑转");
		Object memberId = member.get("id");
		money(memberId, "100", "70");
		long handled = plan(member, 1, 1, "30.00", null);
		long unaudited = plan(member, 1, 0, "20.00", null);
		long noRemark = plan(member, 1, 1, "10.00", null);
		long noSerial = plan(member, 1, 1, "10.00", null);

		// The export is an .xls download whose header puts the failure reason in column 10, the
		// column the import fills on refused rows.
		MockHttpServletResponse export = mvc.perform(get("/finance/withdrawal/exportHandle.jhtml").session(session)).andReturn().getResponse();
		assertTrue(export.getHeader("Content-Disposition").contains(".xls"));
		Sheet exported = new HSSFWorkbook(new ByteArrayInputStream(export.getContentAsByteArray())).getSheetAt(0);
		assertEquals("失败原因", exported.getRow(0).getCell(10).toString());
		Row row = null;
		// Plan ids are unique, so at most one exported row's first cell matches the handled plan.
		for (Row r : exported) {
			if (r.getCell(0).toString().equals(String.valueOf(handled))) {
				row = r;
			}
		}
		// Columns 0 to 7 are copied from the export. Slots 8 and 9 carry the bank serial and the
		// remark the import reads, as the hand-built rows below show.
		String[] mine = new String[10];
		for (int c = 0; c < 8; c++) {
			mine[c] = row.getCell(c).toString();
		}
		// Columns 1 to 4 of the export hold the mobile, the real name, the asset number and the
		// amount written with two decimals.
		assertEquals(member.get("mobile") + " 郑转 " + member.get("asset_no") + " 30.00", String.join(" ", mine[1], mine[2], mine[3], mine[4]));
		mine[8] = "B" + System.nanoTime();
		mine[9] = "已转";
		// A serial and remark given for a plan still in status 0 must come back refused.
		String[] refused = { String.valueOf(unaudited), "", "", "", "20.00", "", "", "", "B" + System.nanoTime(), "未审核" };
		// absent cells: a transfer without remark, a failed one without serial
		String[] sentWithoutRemark = { String.valueOf(noRemark), "", "", "", "10.00", "", "", "", "B" + System.nanoTime() };
		String[] failedWithoutSerial = { String.valueOf(noSerial), "", "", "", "10.00", "", "", "", null, "户名不符" };

		// The import sheet gets a one-cell header followed by these four rows in order, so row 1
		// is the handled plan.
		HSSFWorkbook sheetIn = new HSSFWorkbook(new ByteArrayInputStream(xls(new String[] { "计划ID" }, mine, refused, sentWithoutRemark, failedWithoutSerial)));
		// the first plan id as a number cell, as a sheet edited by hand holds it
		sheetIn.getSheetAt(0).getRow(1).getCell(0).setCellValue((double) handled);
		ByteArrayOutputStream sheetBytes = new ByteArrayOutputStream();
		sheetIn.write(sheetBytes);
		// The response is itself a workbook of the refused rows, with the reason in column 10.
		MockHttpServletResponse failed = mvc.perform(multipart("/finance/withdrawal/handle_result_import.jhtml").file(new MockMultipartFile(
				"handleImportFile", "r.xls", "application/vnd.ms-excel", sheetBytes.toByteArray())).session(session)).andReturn().getResponse();
		Row back = new HSSFWorkbook(new ByteArrayInputStream(failed.getContentAsByteArray())).getSheetAt(0).getRow(1);
		assertEquals(String.valueOf(unaudited), back.getCell(0).toString());
		assertEquals("非提款中状态不能处理转账结果", back.getCell(10).toString());
		// A row with a serial counts as paid even without a remark, and a row with only a remark
		// counts as failed.
		assertEquals(2, status(handled));
		assertEquals(0, status(unaudited));
		assertEquals(2, status(noRemark));
		assertEquals(-1, status(noSerial));
		assertEquals(0, new BigDecimal("60").compareTo(fund(memberId, "finance_amount")));
	}

	@Test
	public void drawsCashByCode() throws Exception {
		Map<String, Object> member = addMember("孙取");
		money(member.get("id"), "50", "0");
		String code = "C" + System.nanoTime();
		long id = plan(member, 0, 0, "20.00", code);
		mvc.perform(get("/finance/withdrawal/drawCash.jhtml").session(session)).andExpect(view().name("/finance/withdrawal/cash"));

		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> loaded = (Map<String, Map<String, Object>>) send("/finance/withdrawal/load.jhtml", "serialNumber", code).get("resultMap");
		assertEquals(member.get("asset_no"), loaded.get("plan").get("assetNo"));
		assertEquals("孙取", loaded.get("auth").get("realName"));
		assertEquals("success", send("/finance/withdrawal/check.jhtml", "serialNumber", code).get("type"));
		assertEquals(2, status(id));
		assertEquals(0, new BigDecimal("30").compareTo(fund(member.get("id"), "finance_amount")));
		// Once drawn, the same code can no longer be loaded.
		assertEquals("该提款码不存在或已失效", send("/finance/withdrawal/load.jhtml", "serialNumber", code).get("content"));
	}

}
