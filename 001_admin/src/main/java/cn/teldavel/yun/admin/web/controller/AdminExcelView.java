/*
 * Fills a fixed .xls template instead of building a sheet: Spring calls createWorkbook, which
 * loads the template from the webapp, then buildExcelDocument, which writes the cell map into the
 * first sheet and names the download. fill is also reused by BaseController.exportExcel.
 */
package cn.teldavel.yun.admin.web.controller;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.web.servlet.view.document.AbstractXlsView;

/**
 * Excel视图 on a .xls template: each "row-column" key (1-based) of the cells is written as text.
 */
public class AdminExcelView extends AbstractXlsView {

	/** 文件名, without ".xls" */
	private String excelName;

	/** 模板路径 in the webapp */
	private String templateUrl;

	/** 单元格 */
	private Map<String, Object> cells;

	public AdminExcelView(String excelName, String templateUrl, Map<String, Object> cells) {
		this.excelName = excelName;
		this.templateUrl = templateUrl;
		this.cells = cells;
	}

	@Override
	protected Workbook createWorkbook(Map<String, Object> model, HttpServletRequest request) {
		// The workbook reads the whole stream while being built, so closing the stream after the
		// return leaves it usable; the IOException is wrapped because this override cannot throw
		// checked exceptions.
		try (InputStream in = request.getServletContext().getResourceAsStream(templateUrl)) {
			return new HSSFWorkbook(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	protected void buildExcelDocument(Map<String, Object> model, Workbook workbook, HttpServletRequest request,
			HttpServletResponse response) {
		fill(workbook.getSheetAt(0), cells);
		response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
				ContentDisposition.builder("attachment").filename(excelName + ".xls", StandardCharsets.UTF_8).build().toString());
	}

	/**
	 * Writes each value as a text cell at its "row-column" key, both 1-based.
	 */
	static void fill(Sheet sheet, Map<String, Object> cells) {
		for (Map.Entry<String, Object> cell : cells.entrySet()) {
			// A key such as "3-2" gives row index 2 and column index 1, which is cell B3; a key
			// without "-" or with non-digits throws.
			String[] position = cell.getKey().split("-");
			int rowIndex = Integer.parseInt(position[0]) - 1;
			// Template rows are reused when present, so other cells of that row stay; createCell
			// puts a new cell at the column in place of any existing one.
			Row row = sheet.getRow(rowIndex) != null ? sheet.getRow(rowIndex) : sheet.createRow(rowIndex);
			row.createCell(Integer.parseInt(position[1]) - 1).setCellValue(cell.getValue() == null ? "" : cell.getValue().toString());
		}
	}

}
