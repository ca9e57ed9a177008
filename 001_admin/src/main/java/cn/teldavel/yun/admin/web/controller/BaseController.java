/*
 * Shared helpers for admin controllers: binding of dates and order directions for every subclass
 * handler, flash messages for redirects, and responses for byte downloads and plain-text messages.
 * exportExcel chains them: it loads a template from /WEB-INF/exporttemplate/, fills it with
 * AdminExcelView.fill, serialises it and returns it through downFile, or logs and returns a text
 * message on any exception.
 */
package cn.teldavel.yun.admin.web.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Order;

import java.beans.PropertyEditorSupport;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Controller基类
 */
public abstract class BaseController {

	/** 成功消息 */
	protected static final Message SUCCESS_MESSAGE = Message.success("操作成功");

	/** 错误消息 */
	protected static final Message ERROR_MESSAGE = Message.error("操作错误");

	/** 瞬时消息属性名称, shown by the page frame after a redirect */
	private static final String FLASH_MESSAGE_ATTRIBUTE_NAME = "flashMessage";

	/** 导出模板目录 */
	private static final String EXPORT_TEMPLATE_PATH = "/WEB-INF/exporttemplate/";

	/**
	 * getClass() yields the concrete subclass, so log lines carry the controller's own name.
	 */
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 数据绑定: dates as yyyy-MM-dd HH:mm:ss or yyyy-MM-dd (blank is null), order directions in any case
	 * (blank is the default direction, DESC, as the list services read it unchecked).
	 */
	@InitBinder
	protected void initBinder(WebDataBinder binder) {
		binder.registerCustomEditor(Date.class, new PropertyEditorSupport() {
			@Override
			public void setAsText(String text) {
				try {
					// The patterns are tried in order: a value with a time matches the first, a
					// bare day matches the second and means midnight; anything else raises a
					// ParseException.
					setValue(StringUtils.isBlank(text) ? null : DateUtils.parseDate(text.trim(), new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }));
				} catch (ParseException e) {
					// An IllegalArgumentException from a property editor is turned by Spring into
					// a binding type mismatch rather than an unhandled error.
					throw new IllegalArgumentException(e.getMessage(), e);
				}
			}
		});
		binder.registerCustomEditor(Order.Direction.class, new PropertyEditorSupport() {
			@Override
			public void setAsText(String text) {
				// valueOf throws IllegalArgumentException for a word that is no direction,
				// reported the same way.
				setValue(StringUtils.isBlank(text) ? Order.Direction.DESC : Order.Direction.valueOf(text.trim().toUpperCase()));
			}
		});
	}

	/**
	 * 添加瞬时消息
	 */
	protected void addFlashMessage(RedirectAttributes redirectAttributes, Message message) {
		// Null arguments are ignored, so callers may pass an optional message.
		if (redirectAttributes != null && message != null) {
			redirectAttributes.addFlashAttribute(FLASH_MESSAGE_ATTRIBUTE_NAME, message);
		}
	}

	/**
	 * 下载文件
	 */
	protected ResponseEntity<byte[]> downFile(byte[] bytes, String fileName) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		// The UTF-8 filename form keeps Chinese download names intact.
		headers.setContentDisposition(ContentDisposition.builder("attachment").filename(fileName, StandardCharsets.UTF_8).build());
		return new ResponseEntity<>(bytes, headers, HttpStatus.OK);
	}

	/**
	 * 文本响应头
	 */
	protected HttpHeaders getHttpHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(new MediaType(MediaType.TEXT_PLAIN, StandardCharsets.UTF_8));
		return headers;
	}

	/**
	 * 按模板导出Excel: each "row-column" key (1-based) of cells is written into the template
	 * /WEB-INF/exporttemplate/&lt;templateName&gt;.xls, downloaded as excelName + suffix + ".xls".
	 */
	protected ResponseEntity<?> exportExcel(HttpServletRequest request, String templateName, String suffix, Map<String, Object> cells, String excelName) {
		// Both the stream and the workbook are closed by try-with-resources, and any exception
		// while loading, filling or writing ends in the catch.
		try (InputStream in = request.getServletContext().getResourceAsStream(EXPORT_TEMPLATE_PATH + templateName + ".xls");
				HSSFWorkbook workbook = new HSSFWorkbook(in)) {
			AdminExcelView.fill(workbook.getSheetAt(0), cells);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			workbook.write(out);
			return downFile(out.toByteArray(), excelName + suffix + ".xls");
		} catch (Exception e) {
			logger.error("导出Excel失败", e);
			// Status stays 200 with a text/plain body, so the browser shows the message instead of
			// a file; callers cannot tell failure by status alone.
			return new ResponseEntity<>("导出Excel失败：" + e.getMessage(), getHttpHeaders(), HttpStatus.OK);
		}
	}

}
