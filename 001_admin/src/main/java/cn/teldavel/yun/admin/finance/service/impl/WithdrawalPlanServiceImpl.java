/*
 * Admin service for withdrawal plans. Local plan lists come from the DAO, while reading a plan,
 * checking it and recording a transfer result all go through the remote finance service.
 * handleImport reads an uploaded .xls sheet of transfer outcomes and sends each row as a success
 * or a failure. It uses the same remote call as handleSuccess and handleFail, and it collects the
 * rows that did not succeed into a map for the caller.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.WithdrawalPlanService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.dao.WithdrawalPlanDao;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;
import cn.teldavel.yun.remote.trade.FinanceRemote;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("withdrawalPlanServiceImpl")
public class WithdrawalPlanServiceImpl extends BaseServiceImpl<WithdrawalPlan, Long>
		implements WithdrawalPlanService {
	@Resource(name = "withdrawalPlanDaoImpl")
	private WithdrawalPlanDao withdrawalPlanDao;
	@Resource(name = "financeRemoteProxy")
	private FinanceRemote financeRemote;

	@Resource(name = "withdrawalPlanDaoImpl")
	public void setWithdrawalPlanDao(WithdrawalPlanDao withdrawalPlanDao) {
		super.setDao(withdrawalPlanDao);
	}

	@Override
	public Page<WithdrawalPlan> findPage(Integer planStatus, Pageable pageable) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("planStatus", planStatus);
		paramMap.put("searchProperty", pageable.getSearchProperty());
		paramMap.put("searchValue", pageable.getSearchValue());
		paramMap.put("orderProperty", pageable.getOrderProperty());
		// The order direction is sent as the enum constant's name string.
		paramMap.put("orderDirection", pageable.getOrderDirection().name());
		return this.withdrawalPlanDao.findPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
	}

	@Override
	public WithdrawalPlan getDrawCashPlan(String serialNumber) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serialNumber", serialNumber);

		// Only a success message yields a plan, filled from memberId, assetNo and drawCashAmount
		// in the result map, with withType set to 0. Any other message type returns null.
		Message msg = this.financeRemote.getDrawCashPlan(params);
		if (msg.getType() == Message.Type.success) {
			Map<String, Object> rst = msg.getResultMap();
			WithdrawalPlan plan = new WithdrawalPlan();
			plan.setSerialNumber(serialNumber);
			plan.setWithType(0);
			plan.setMemberId(Long.valueOf(rst.get("memberId").toString()));
			plan.setAssetNo(rst.get("assetNo").toString());
			plan.setDrawAmount(new BigDecimal(rst.get("drawCashAmount").toString()));
			return plan;
		}
		return null;
	}

	@Override
	public Message check(String serialNumber, String adminName) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serialNumber", serialNumber);
		params.put("operator", adminName);
		return this.financeRemote.drawCashCheck(params);
	}

	@Override
	public Message handleSuccess(Long transferPlanId, String transferAccountSn, String successMsg, String operator) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("drawPlanId", transferPlanId);
		// handleSuccess and handleFail share dealTransferPlan. They differ only in transferResult
		// (1 or 0) and in whether a transfer serial is sent.
		params.put("transferResult", 1);// 转账结果[0:失败；1：成功]
		params.put("transferSerial", transferAccountSn); // 转账流水号
		params.put("operator", operator);
		params.put("auditdesc", successMsg);// 描述

		return this.financeRemote.dealTransferPlan(params);
	}

	@Override
	public Message handleFail(Long transferPlanId, String failMsg, String operator) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("drawPlanId", transferPlanId);
		params.put("transferResult", 0);// 转账结果[0:失败；1：成功]
		params.put("operator", operator);
		params.put("auditdesc", failMsg);// 描述

		return this.financeRemote.dealTransferPlan(params);
	}

	@Override
	public List<WithdrawalPlan> findPlanByHandle() {
		return withdrawalPlanDao.findPlanByHandle();
	}

	@Override
	public Map<String, Object> handleImport(MultipartFile handleImportFile, String operator) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();

		// HSSFWorkbook reads only the binary .xls format, and only the first sheet is used.
		InputStream inputStream = handleImportFile.getInputStream();
		Workbook wb = new HSSFWorkbook(inputStream);
		Sheet sheet = wb.getSheetAt(0);
		int lastRowIndex = sheet.getLastRowNum();

		// i numbers the failed rows, not sheet rows. It starts at 2 and grows only on a failure,
		// so the first failed row is stored under keys 2-1 to 2-11 and the next under 3-1 to 3-11,
		// even if they were sheet rows 5 and 9.
		int i = 2;

		// Row 0 is skipped as the header, and empty rows are skipped as well.
		for (int rIndex = 1; rIndex <= lastRowIndex; rIndex++) {
			Row row = sheet.getRow(rIndex);
			if (row == null) {
				continue;
			}

			// A numeric cell reads as "123.0", a text cell as "123".
			Long planId = new BigDecimal(row.getCell(0).toString()).longValueExact();
			// Missing cells in columns 8 and 9 read as blank instead of as null.
			String transferNo = row.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).toString();
			String remark = row.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).toString();

			// 成功
			Message message = null;
			// A non-blank transfer number in column 8 reports the row as a successful transfer,
			// and a blank one reports it as failed. Column 9 is sent as the remark either way.
			if (StringUtil.isNotBlank(transferNo)) {
				message = this.handleSuccess(planId, transferNo, remark, operator);
			} else {// 失败
				message = this.handleFail(planId, remark, operator);
			}

			// 返回错误结果
			if (message == null || message.getType() != Message.Type.success) {
				params.put(i + "-1", row.getCell(0).toString());
				params.put(i + "-2", row.getCell(1).toString());
				params.put(i + "-3", row.getCell(2).toString());
				params.put(i + "-4", row.getCell(3).toString());
				params.put(i + "-5", row.getCell(4).toString());
				params.put(i + "-6", row.getCell(5).toString());
				params.put(i + "-7", row.getCell(6).toString());
				params.put(i + "-8", row.getCell(7).toString());
				params.put(i + "-9", row.getCell(8).toString());
				params.put(i + "-10", row.getCell(9).toString());
				params.put(i + "-11", message == null ? "" : message.getContent());
				i++;
			}
		}
		return params;
	}
}
