package cn.teldavel.yun.admin.finance.controller;

import cn.teldavel.yun.admin.member.controller.ExcelView;

import java.util.Collection;
import java.util.Map;

/**
 * Excel视图 of salary bills: a header row, then one row a bill, so that a corrected sheet can be
 * uploaded again.
 */
public class DeclarationExcelView extends ExcelView {

	/** 默认文件名 */
	private static final String DEFAULT_FILENAME = "导入失败的工资单.xls";

	/** 默认标题, by property */
	private static final Map<String, String> DEFAULT_TITLES = Map.of("realName", "真实姓名", "accountNo", "资产账号", "salaryAmount", "金额", "memo", "备注");

	public DeclarationExcelView(String[] properties, Collection<?> data) {
		this(null, null, properties, null, null, null, data, null);
	}

	/**
	 * As ExcelView, but a null filename gives a default name, ".xls" is appended when missing and
	 * null titles give the default title of each property.
	 */
	public DeclarationExcelView(String filename, String sheetName, String[] properties, String[] titles, Integer[] widths,
			String[] patterns, Collection<?> data, String[] contents) {
		super(filename == null ? DEFAULT_FILENAME : filename.endsWith(".xls") ? filename : filename + ".xls", sheetName, properties,
				titles != null ? titles : defaultTitles(properties), widths, patterns, data, contents);
	}

	private static String[] defaultTitles(String[] properties) {
		String[] titles = new String[properties.length];
		for (int i = 0; i < properties.length; i++) {
			titles[i] = DEFAULT_TITLES.getOrDefault(properties[i], properties[i]);
		}
		return titles;
	}

}
