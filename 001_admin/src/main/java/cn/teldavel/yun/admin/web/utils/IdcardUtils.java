package cn.teldavel.yun.admin.web.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证工具: Chinese resident ID numbers (18 digits, the legacy 15 digits read for birth date and gender).
 */
public final class IdcardUtils {

	/** 前17位的加权因子 */
	private static final int[] POWER = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/** 校验码, indexed by the weighted sum mod 11 */
	private static final String CHECK_CODES = "10X98765432";

	private IdcardUtils() {
	}

	/**
	 * 验证18位身份证号: format, ISO 7064 MOD 11-2 check digit and birth date.
	 */
	public static boolean validateCard(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * POWER[i];
		}
		if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date birthDate = format.parse(idCard.substring(6, 14));
			return birthDate.before(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 性别: "M" when the sequence digit is odd, "F" when even, "N" when unknown.
	 */
	public static String getGenderByIdCard(String idCard) {
		int index = idCard == null ? -1 : idCard.length() == 18 ? 16 : idCard.length() == 15 ? 14 : -1;
		if (index < 0 || !Character.isDigit(idCard.charAt(index))) {
			return "N";
		}
		return (idCard.charAt(index) - '0') % 2 == 1 ? "M" : "F";
	}

	/**
	 * 出生年, e.g. "1990"
	 */
	public static String getYearByIdCard(String idCard) {
		return getBirthday(idCard).substring(0, 4);
	}

	/**
	 * 出生月, e.g. "03"
	 */
	public static String getMonthByIdCard(String idCard) {
		return getBirthday(idCard).substring(4, 6);
	}

	/**
	 * 出生日, e.g. "05"
	 */
	public static String getDateByIdCard(String idCard) {
		return getBirthday(idCard).substring(6, 8);
	}

	/**
	 * 出生日期 as yyyyMMdd; a 15-digit number is of the 1900s.
	 */
	private static String getBirthday(String idCard) {
		return idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
	}

}
