// Replacement of an outside library (cn.teldavel.tools): date formatting, parsing and arithmetic.
package cn.teldavel.tools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

	private DateUtil() {
	}

	/** A null date gives null. */
	public static String format(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static String dateToString(Date date, String pattern) {
		return format(date, pattern);
	}

	/** yyyy-MM-dd */
	public static String dateToStringYYYYMMDD(Date date) {
		return format(date, "yyyy-MM-dd");
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String dateToStringYYYYMMDDHHMMSS(Date date) {
		return format(date, "yyyy-MM-dd HH:mm:ss");
	}

	/** Parses yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd; blank gives null, bad text IllegalArgumentException. */
	public static Date stringToYYYYMMDDHHMMSS(String value) {
		if (StringUtil.isBlank(value)) {
			return null;
		}
		String text = value.trim();
		try {
			return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static Date addMonths(Date date, int amount) {
		return add(date, Calendar.MONTH, amount);
	}

	public static Date addWeeks(Date date, int amount) {
		return add(date, Calendar.WEEK_OF_YEAR, amount);
	}

	public static Date addDays(Date date, int amount) {
		return add(date, Calendar.DAY_OF_MONTH, amount);
	}

	/** The current time as yyyyMMddHHmmss, fit for a file name. */
	public static String formatCurrentDateTime() {
		return format(new Date(), "yyyyMMddHHmmss");
	}

	private static Date add(Date date, int field, int amount) {
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}
}
