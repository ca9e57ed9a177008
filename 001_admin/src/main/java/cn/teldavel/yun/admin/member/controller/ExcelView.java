/*
 * Builds a .xls download of a list of beans for Spring MVC: the constructor only stores the column
 * settings, and the framework later calls buildExcelDocument with a fresh workbook. That method
 * writes an optional header row of titles, sets column widths, then one text row per bean read
 * through property names, then each extra content line in column 0, and finally sets the
 * attachment header with the filename.
 */
package cn.teldavel.yun.admin.member.controller;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.web.servlet.view.document.AbstractXlsView;

/**
 * Excel视图 (.xls): a header row of titles, then one row of text cells a bean, read by property name.
 */
public class ExcelView extends AbstractXlsView {

	/** 默认日期格式 */
	private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/** 文件名 */
	private String filename;

	/** 表名, null for the default */
	private String sheetName;

	/** 属性 */
	private String[] properties;

	/** 标题, null for no header row */
	private String[] titles;

	/** 列宽 */
	private Integer[] widths;

	/** 日期格式 of each column, null for the default */
	private String[] patterns;

	/** 数据 */
	private Collection<?> data;

	/** 附加内容, one row each below the data */
	private String[] contents;

	/**
	 * All arrays are indexed by column; properties must be non-null whenever data is non-null, and
	 * patterns, when given, needs an entry for each property index.
	 */
	public ExcelView(String filename, String sheetName, String[] properties, String[] titles, Integer[] widths,
			String[] patterns, Collection<?> data, String[] contents) {
		this.filename = filename;
		this.sheetName = sheetName;
		this.properties = properties;
		this.titles = titles;
		this.widths = widths;
		this.patterns = patterns;
		this.data = data;
		this.contents = contents;
	}

	@Override
	protected void buildExcelDocument(Map<String, Object> model, Workbook workbook, HttpServletRequest request,
			HttpServletResponse response) {
		Sheet sheet = sheetName != null ? workbook.createSheet(sheetName) : workbook.createSheet();
		// One counter runs through all three sections, so data starts at row 1 after a header or
		// at row 0 without one, and content rows follow the last bean.
		int rowIndex = 0;
		if (titles != null) {
			Row header = sheet.createRow(rowIndex++);
			for (int i = 0; i < titles.length; i++) {
				header.createCell(i).setCellValue(titles[i]);
			}
		}
		// Widths are in POI units of 1/256 of a character, so 5120 is about 20 characters.
		for (int i = 0; widths != null && i < widths.length; i++) {
			sheet.setColumnWidth(i, widths[i]);
		}
		if (data != null) {
			for (Object item : data) {
				BeanWrapperImpl bean = new BeanWrapperImpl(item);
				Row row = sheet.createRow(rowIndex++);
				for (int i = 0; i < properties.length; i++) {
					Object value = bean.getPropertyValue(properties[i]);
					if (value instanceof Date) {
						// A per-column pattern wins over the default only when patterns is
						// non-null and its entry at this column is non-null.
						value = DateFormatUtils.format((Date) value, patterns != null && patterns[i] != null ? patterns[i] : DEFAULT_DATE_PATTERN);
					}
					// Every cell is text: null becomes an empty string and other values use
					// toString(), so numbers are not stored as numeric cells.
					row.createCell(i).setCellValue(value == null ? "" : value.toString());
				}
			}
		}
		for (int i = 0; contents != null && i < contents.length; i++) {
			sheet.createRow(rowIndex++).createCell(0).setCellValue(contents[i]);
		}
		// Passing UTF-8 makes Spring write the encoded filename* form, so non-ASCII names reach
		// the browser intact.
		response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
				ContentDisposition.builder("attachment").filename(filename, StandardCharsets.UTF_8).build().toString());
	}

}
