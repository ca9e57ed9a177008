// Replacement of an outside library (cn.teldavel.tools): start/end of day and whole days between dates.
package cn.teldavel.tools.util;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtil {

	private CalendarUtil() {
	}

	/** The same day at 00:00:00.000; null gives null. */
	public static Date getEarliestTimeOfDay(Date date) {
		return date == null ? null : dayStart(date).getTime();
	}

	/** The same day at 23:59:59 with no milliseconds (a DATETIME column would round .999 up); null gives null. */
	public static Date getLatestTimeOfDay(Date date) {
		if (date == null) {
			return null;
		}
		Calendar calendar = dayStart(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		return calendar.getTime();
	}

	/** Calendar days from {@code from} to {@code to}, negative when {@code to} is earlier; times are ignored. */
	public static int daysBetween(Date from, Date to) {
		Calendar start = dayStart(from);
		Calendar end = dayStart(to);
		// Counted from the UTC-shifted day numbers so a daylight-saving change does not lose a day.
		long startDay = (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET)) / 86400000L;
		long endDay = (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET)) / 86400000L;
		return (int) (endDay - startDay);
	}

	private static Calendar dayStart(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
}
