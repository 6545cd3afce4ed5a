package com.tallator.beeinccore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * Counted from the current time, so the time of day is kept.
     */
    public static Date addDate(int days) {
        return addDate(new Date(), days);
    }

    /**
     * Calendar arithmetic, so a day stays a calendar day across daylight-saving changes. A null
     * date, from text that did not parse, gives null, which convetDateToString shows as "".
     */
    public static Date addDate(Date date, int days) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Time from date1 to date2 in the given unit, truncated; negative when date2 is earlier.
     */
    public static long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillis = date2.getTime() - date1.getTime();
        return timeUnit.convert(diffInMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * A null date gives "", so an invoice without a due date shows an empty field.
     */
    public static String convetDateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Reads text written by convetDateToString with the same pattern. Null or unreadable text
     * gives null, so callers must parse with the pattern the text was written in.
     */
    public static Date convertStringToDate(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getFirstDateOfCurrentMonth() {
        return getFirstDateOfMonth(0);
    }

    /**
     * Midnight on the first day of the month that many months from this one: -2 on any day of
     * March gives 1 January, 00:00:00.000.
     */
    public static Date getFirstDateOfMonth(int monthsFromNow) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthsFromNow);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
