/*
 * Turns a publish time into a short relative label and tells whether a timestamp lies on a
 * different calendar day from now. Both setTime overloads feed formatRelativeDate, which parses
 * with the caller's format and compares calendar fields in the default time zone.
 */
package com.ixlara.book.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
	private static String formatRelativeDate(String publishDateString,
			SimpleDateFormat sdf) throws ParseException {
		// Precision depends on sdf: a pattern without hours parses to the start of the day, which
		// skews the minute and hour labels.
		Date theday = sdf.parse(publishDateString);
		Calendar cd = Calendar.getInstance();
		cd.setTime(theday);
		Calendar cn = Calendar.getInstance();
		cn.setTime(new Date());
		int yearD = cd.get(Calendar.YEAR);
		int monthD = cd.get(Calendar.MONTH) + 1;
		int dayD = cd.get(Calendar.DAY_OF_MONTH);
		int yearN = cn.get(Calendar.YEAR);
		int monthN = cn.get(Calendar.MONTH) + 1;
		int dayN = cn.get(Calendar.DAY_OF_MONTH);
		String dateString;
		if (yearD == yearN && monthD == monthN
				&& dayD == dayN) {
			long pastMillis = theday.getTime();
			long diffMillis = System.currentTimeMillis() - pastMillis;
			// Under 15 minutes (900000 ms), including a future time whose difference is negative,
			// gives the just-now text. 40 minutes (2400000 ms) gives 40 plus the minutes suffix.
			if (diffMillis < 60 * 60 * 1000 / 4) {
				dateString = "刚刚";
			} else if (diffMillis < 60 * 60 * 1000) {
				int minute = (int) (diffMillis / (60 * 1000));
				dateString = minute + "分钟前";
			} else if (diffMillis < 60 * 60 * 1000 * 24) {
				int hour = (int) (diffMillis / (60 * 60 * 1000));
				dateString = hour + "小时前";
			} else {
				dateString = "";
			}
		} else if (yearD == yearN && monthD == monthN
				&& dayD + 1 == dayN) {
			dateString = "昨天";
		} else {
			// Zero-padding makes month 3, day 7 print as the year followed by .03.07.
			String m = String.valueOf(monthD);
			if (monthD < 10)
				m = "0" + monthD;
			String d = String.valueOf(dayD);
			if (dayD < 10)
				d = "0" + dayD;
			dateString = yearD + "." + m + "." + d;
		}
		return dateString;
	}
	public static boolean isNewDay(long publishDate) {		
		Date theday = new Date(publishDate);
		Calendar cd = Calendar.getInstance();
		cd.setTime(theday);
		Calendar cn = Calendar.getInstance();
		cn.setTime(new Date());
		int yearD = cd.get(Calendar.YEAR);
		int monthD = cd.get(Calendar.MONTH) + 1;
		int dayD = cd.get(Calendar.DAY_OF_MONTH);
		int yearN = cn.get(Calendar.YEAR);
		int monthN = cn.get(Calendar.MONTH) + 1;
		int dayN = cn.get(Calendar.DAY_OF_MONTH);
		if (yearD == yearN && monthD == monthN
				&& dayD == dayN) {
			return false;
		} 
		return true;
	}
	public static String setTime(long publishDate, SimpleDateFormat sdf)
			throws ParseException {
		String publishDateString = sdf.format(publishDate);
		if (publishDateString == null)
			return "";
		else
			return formatRelativeDate(publishDateString, sdf);
	}
	public static String setTime(String publishDate, SimpleDateFormat sdf)
			throws ParseException {
		if (TextUtils.isEmpty(publishDate))
			return "";
		else
			return formatRelativeDate(publishDate, sdf);
	}
}
