/*
 * Serves the admin pages for merchant settlements: a filtered, paged list of settlements, a paged
 * view of one settlement's detail lines, a single trade order view, two Excel (.xls) exports, and
 * two status steps. The list page and the summary export both build their query from getParamMap,
 * so they see the same request filters. The detail view keeps the chosen settlementId in the HTTP
 * session, so later requests may leave it out. Status changes must follow a set order: check moves
 * a settlement from APPLY to SUCCESS, and loan moves it from SUCCESS to HAVE_MONEY. Both redirect
 * to the list with a flash message.
 */
package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.SettlementDetailService;
import cn.teldavel.yun.admin.finance.service.SettlementService;
import cn.teldavel.yun.admin.member.service.TradeOrderService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.finance.enums.SettlementStatusEnum;
import cn.teldavel.yun.core.finance.vo.SettlementDetailVO;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 商户结算管理
 * @ClassName SettlementController
 */
@Controller("adminSettlementController")
@RequestMapping("/finance/settlement_manager")
public class SettlementController extends BaseController {
	
	/**
	 * Reads, pages and updates settlements for the list, the summary export, check and loan.
	 */
	@Resource(name = "settlementServiceImpl")
	private SettlementService settlementService;
	
	/**
	 * Used only to give the list view every merchant, unpaged.
	 */
	@Resource(name = "merchantServiceImpl")
	private MerchantService merchantService;
	
	/**
	 * Pages the detail lines of one settlement for orderList and export_orderList.
	 */
	@Resource(name = "settlementDetailServiceImpl")
	private SettlementDetailService settlementDetailService;
	
	/**
	 * Loads the single trade order shown by orderDetail.
	 */
	@Resource(name = "tradeOrderServiceImpl")
	private TradeOrderService tradeOrderService;
	
    /**
     * 商户结算单管理列表
     * @return		
     */
	@RequestMapping(value = "/list")
	public String list(Integer settlementStatus, String merchantCode, String beginDate, String endDate, Pageable pageable, ModelMap model,HttpServletRequest request) {
		// The raw filter values are echoed back so the page can refill its form; the query itself
		// is built from the request in getParamMap, not from these arguments.
		model.addAttribute("settlementStatus", settlementStatus);
		model.addAttribute("merchantCode", merchantCode);
		model.addAttribute("beginDate", beginDate);
		model.addAttribute("endDate", endDate);
		model.addAttribute("pageable", pageable);
		
		// 获取商户列表
		List<Merchant> merchantAll = merchantService.getAll();
		model.addAttribute("merchantList", merchantAll);
		
		// 获取结算状态
		model.addAttribute("settlementStatusEnum", SettlementStatusEnum.values());
		
		// If the query throws, the trace is printed and no page attribute is set, so the view
		// renders without results instead of an error page.
		try {
			model.addAttribute("page", settlementService.getSettlementForPage(getParamMap(request), pageable));
		} catch (Exception e) {
			e.printStackTrace();
		}

        return "/finance/settlement_manager/settlement_list";
    }
	
	/**
     * 设置查询条件
     * @param request
     * @return
     */
    private Map<String, Object> getParamMap(HttpServletRequest request){
    	// Only non-blank parameters are copied, so an empty form field adds no condition and no
    	// filters give an empty map. beginDate is stored under the key startDate, so startDate is
    	// the key the service receives.
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	if(StringUtils.isNotBlank(request.getParameter("settlementStatus"))){
    		paramMap.put("settlementStatus", request.getParameter("settlementStatus"));
    	}
    	if(StringUtils.isNotBlank(request.getParameter("merchantCode"))){
    		paramMap.put("merchantCode", request.getParameter("merchantCode"));
    	}
    	if(StringUtils.isNotBlank(request.getParameter("beginDate"))){
    		paramMap.put("startDate", request.getParameter("beginDate"));
    	}
    	if(StringUtils.isNotBlank(request.getParameter("endDate"))){
    		paramMap.put("endDate", request.getParameter("endDate"));
    	}
    	// Sort property and direction pass through as plain strings from the request.
    	if(StringUtil.isNotBlank(request.getParameter("orderProperty"))){
    		paramMap.put("orderProperty", request.getParameter("orderProperty"));
    	}
    	if(StringUtil.isNotBlank(request.getParameter("orderProperty"))){
    		paramMap.put("orderDirection", request.getParameter("orderDirection"));
    	}
		
		return paramMap;
	}
    
    /**
     * 商户结算单明细列表
     * @return		
     */
	@RequestMapping(value = "/orderList")
    public String orderList(HttpServletRequest request, HttpServletResponse response, Pageable pageable, String tradeWay, String orderSn, Long settlementId, String assetType, ModelMap model){
        try {
        	if(settlementId != null){
        		// Only a non-null id replaces the one kept in this admin's session, so paging and
        		// filter links on the detail view can leave settlementId out.
        		request.getSession().setAttribute("settlementId", settlementId);
        	}
        	// Reading back from the session means an id from an earlier request is reused when
        	// this one has none; this controller only ever stores a Long under this key.
        	settlementId = (Long) request.getSession().getAttribute("settlementId");
        	
        	// When this session never gave an id, null is passed to the service.
        	Page<SettlementDetailVO> page = settlementDetailService.findSettlementDetailForPage(settlementId, orderSn, tradeWay, assetType, pageable);
			
			model.addAttribute("page", page);
			// The effective id goes to the view even when the request omitted it and it came from
			// the session.
			model.addAttribute("settlementId", settlementId);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return "/finance/settlement_manager/settlement_view";
    }
	
	/**
     * 商户结算单明细导出
     * @return		
     */
	@ResponseBody
	@RequestMapping(value = "/export_orderList")
    public ResponseEntity<?> export_orderList(Long settlementId, Pageable pageable, Model model, HttpServletRequest request, HttpServletResponse response) {
    	// Unlike orderList, the id comes only from the request, not the session, and the orderSn,
    	// tradeWay and assetType filters are all null; only the rows of the requested page are
    	// exported, not the whole settlement.
    	Page<SettlementDetailVO> page = settlementDetailService.findSettlementDetailForPage(settlementId, null, null, null, pageable);
    	
    	//页面数据
    	List<SettlementDetailVO> data = page.getContent();
    	
    	//表格头
    	String[] head = {"结算单号", "订单流水号", "交易金额", "退款金额", "交易途径", "资产类型", "资产编号", "交易状态", "交易时间", "交易描述", "商户订单号", "预支付订单号", "交易发起", "异常状态"};
		
		//文件名
		String fileName = "结算单明细";
		
		// The date suffix is added only when there are rows, so an empty export keeps the plain
		// name. The same name is used for the sheet and, with .xls added, for the download.
		if(data != null && data.size() > 0) {
			fileName += DateUtil.dateToStringYYYYMMDD(new Date());
		}
    
		try{
			//创建EXCEL
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(fileName);
			HSSFRow headRow = sheet.createRow(0);
			Cell cell = null;
			
			//设置表头标题
			for(int i=0;i<head.length;i++) {
				cell = headRow.createCell(i);
				cell.setCellValue(head[i]);
			}
			
			//冻结表头
	        sheet.createFreezePane( 0, 1);
	        
	        //处理数据
            if(data != null && data.size() > 0) {
		        // Row 0 holds the header, so data starts at row 1, one row per detail, with
		        // columns in the order of head.
		        int rowNum = 1;
		        
		        for(SettlementDetailVO vo : data) {
		        	HSSFRow row = sheet.createRow(rowNum);
		        	
		        	row.createCell(0).setCellValue(vo.getSettlementId());
		        	row.createCell(1).setCellValue(vo.getOrderSn());
		        	// Amounts and trade time are written as their toString text, not as numeric or
		        	// date cells; a null in any of them throws and ends in the outer catch, which
		        	// returns null.
		        	row.createCell(2).setCellValue(vo.getTradeAmount().toString());
		        	row.createCell(3).setCellValue(vo.getRefundAmount().toString());
		        	row.createCell(4).setCellValue(vo.getTradeWayName());
		        	row.createCell(5).setCellValue(vo.getAssetTypeName());
		        	row.createCell(6).setCellValue(vo.getAssetNo());
		        	row.createCell(7).setCellValue(vo.getTradeStateName());
		        	row.createCell(8).setCellValue(vo.getTradeTime().toString());
		        	row.createCell(9).setCellValue(vo.getTradeSubject());
		        	row.createCell(10).setCellValue(vo.getOutTradeNo());
		        	row.createCell(11).setCellValue(vo.getPaymentOrderNo());
		        	row.createCell(12).setCellValue(vo.getInitiatorName());
		        	row.createCell(13).setCellValue(vo.getExceptionFlagName());
		        	
		        	rowNum ++;
		        }
	        }
            
            // The whole workbook is built in memory. A write failure is only printed, so the
            // response goes on with whatever bytes the buffer holds.
            ByteArrayOutputStream output=new ByteArrayOutputStream();
            
            try {
                wb.write(output);
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            // The bytes are wrapped in a stream and read straight back with IOUtils.toByteArray,
            // so downFile gets the same content the workbook wrote.
            InputStream in = new ByteArrayInputStream(output.toByteArray());

            try {
                return downFile(IOUtils.toByteArray(in), fileName + ".xls");
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException sends the error text as the body with status OK rather than an
                // error status.
                return new ResponseEntity<>( e.getLocalizedMessage(), getHttpHeaders(), HttpStatus.OK);
            } finally{
            	 // These closes run after the return value is built; byte-array streams hold no
            	 // system resources.
            	 output.close();
                in.close();
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when an exception escaped the steps above, so the handler returns null.
		return null;
	}
	
	/**
	 * 结算单订单详情
	 * @param request
	 * @param response
	 * @param pageable
	 * @param orderId
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/orderDetail")
    public String orderDetail(HttpServletRequest request, HttpServletResponse response, Pageable pageable, Long orderId, ModelMap model){
        try {
			// Any exception leaves tradeOrder out of the model, and the view still renders.
			TradeOrder tradeOrder = tradeOrderService.findByOrderId(orderId);
			
			model.addAttribute("tradeOrder", tradeOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return "/finance/settlement_manager/settlement_order";
    }

    /**
     * 商户结算单导出
     * @return		
     */
	@ResponseBody
	@RequestMapping(value = "/export")
    public ResponseEntity<?> export(Long settlementId, Pageable pageable, Model model, HttpServletRequest request, HttpServletResponse response) {
		// settlementId only picks the file name here; the rows come from the same filtered query
		// as the list page, limited to the requested page.
		Settlement settlement = settlementService.get(settlementId);
    	
    	// This query sits outside the try, so unlike list a failure here propagates out of the
    	// handler.
    	Page<Settlement> page = settlementService.getSettlementForPage(getParamMap(request), pageable);
    	
    	//页面数据
    	List<Settlement> data = page.getContent();
    	
    	//表格头
    	String[] head = {"商家名称", "划账日期", "交易开始日期", "交易结束日期", "支付金额", "退款金额", "支付净额", "手续费", "划账金额", "状态"};
		
		//文件名
		String fileName = "结算单汇总";
		if(settlement != null){
			// With a known settlement the name becomes its start date, 至, its end date, then the
			// base name, each date formatted by dateToStringYYYYMMDD; an unknown id keeps the base
			// name.
			fileName = DateUtil.dateToStringYYYYMMDD(settlement.getStartDate()) + "至" + DateUtil.dateToStringYYYYMMDD(settlement.getEndDate()) + fileName;
		}
		
		try{
	    
			//创建EXCEL
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(fileName);
			HSSFRow headRow = sheet.createRow(0);
			Cell cell = null;
			
			//设置表头标题
			for(int i=0;i<head.length;i++) {
				cell = headRow.createCell(i);
				cell.setCellValue(head[i]);
			}
			
			//冻结表头
	        sheet.createFreezePane( 0, 1);
	        
	        //处理数据
            if(data != null && data.size() > 0) {
		        int rowNum = 1;
		        
		        for(Settlement s : data) {
		        	HSSFRow row = sheet.createRow(rowNum);
		        	
		        	row.createCell(0).setCellValue(s.getMerchantName());
		        	// Dates are written with Date.toString, so the cells hold text in that format
		        	// rather than Excel dates.
		        	row.createCell(1).setCellValue(s.getCreateDate().toString());
		        	row.createCell(2).setCellValue(s.getStartDate().toString());
		        	row.createCell(3).setCellValue(s.getEndDate().toString());
		        	row.createCell(4).setCellValue(s.getPaymentAmount().toString());
		        	row.createCell(5).setCellValue(s.getRefundAmount().toString());
		        	row.createCell(6).setCellValue(s.getOnlyPaymentAmount().toString());
		        	row.createCell(7).setCellValue(s.getFeeAmount().toString());
		        	row.createCell(8).setCellValue(s.getAmount().toString());
		        	
		        	// Status codes 0 to 4 map to fixed labels written here directly; any other
		        	// code leaves the status cell empty.
		        	String statusName = "";
		        	switch (s.getSettlementStatus()) {
					case 0:
						statusName = "未申请";
						break;
					case 1:
						statusName = "待审核";
						break;
					case 2:
						statusName = "待打款";
						break;
					case 3:
						statusName = "驳回";
						break;
					case 4:
						statusName = "已打款";
						break;
					default:
						break;
					}
		        	
		        	row.createCell(9).setCellValue(statusName);
		        	
		        	rowNum ++;
		        }
	        }
            
            ByteArrayOutputStream output=new ByteArrayOutputStream();
            
            try {
                wb.write(output);
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            InputStream in = new ByteArrayInputStream(output.toByteArray());

            try {
                return downFile(IOUtils.toByteArray(in), fileName + ".xls");
            } catch (IOException e) {
                e.printStackTrace();
                return new ResponseEntity<>( e.getLocalizedMessage(), getHttpHeaders(), HttpStatus.OK);
            } finally{
            	 output.close();
                in.close();
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@RequestMapping(value = "/check")
	public String check(Long settlementId, String memo, RedirectAttributes redirectAttributes, HttpServletRequest request) {
		// Only a settlement in APPLY status can be approved; a missing settlement or any other
		// status just flashes the generic error and changes nothing.
		Settlement settlement = settlementService.get(settlementId);
		if (settlement == null || !settlement.getSettlementStatus().equals(SettlementStatusEnum.APPLY.getCode())) {
			super.addFlashMessage(redirectAttributes, ERROR_MESSAGE);
        } else{
			// Approval sets SUCCESS and stamps auditDate on the entity before update; if update
			// throws, its message is flashed instead of success.
			settlement.setSettlementStatus(SettlementStatusEnum.SUCCESS.getCode());
			settlement.setAuditDate(new Date());
			try{
				settlementService.update(settlement);
	            super.addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
			} catch (Exception e) {
    			super.addFlashMessage(redirectAttributes, Message.error(e.getMessage()));
            }
		}
		
		// Every outcome returns to the list, where the flash message is shown.
		return "redirect:list.jhtml";
	}
	
	@RequestMapping(value = "/loan")
	public String loan(Long settlementId, String memo, RedirectAttributes redirectAttributes, HttpServletRequest request) {
		Settlement settlement = settlementService.get(settlementId);
		// Payment is allowed only from SUCCESS, which keeps the order APPLY, then SUCCESS, then
		// HAVE_MONEY; calling loan before check flashes the error.
		if (settlement == null || !settlement.getSettlementStatus().equals(SettlementStatusEnum.SUCCESS.getCode())) {
			super.addFlashMessage(redirectAttributes, ERROR_MESSAGE);
        } else{
			// Marks the settlement as paid and stamps haveMoneyDate before the update.
			settlement.setSettlementStatus(SettlementStatusEnum.HAVE_MONEY.getCode());
			settlement.setHaveMoneyDate(new Date());
			try{
				settlementService.update(settlement);
	            super.addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
			} catch (Exception e) {
    			super.addFlashMessage(redirectAttributes, Message.error(e.getMessage()));
            }
		}
		
		// As with check, every outcome returns to the list.
		return "redirect:list.jhtml";
	}
}
