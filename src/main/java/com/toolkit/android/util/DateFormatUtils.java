/*
 * Formats millis or a Date through a SimpleDateFormat built on each call in the default locale and
 * time zone. Ages are worked out by TimeUtil after birth times in the future are screened out.
 */
package com.toolkit.android.util;

import java.text.SimpleDateFormat;
import com.k.base.utils.TimeUtil;

import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String format(long millis) {
        // With a UTC default zone, format(0) gives "1970-01-01 00:00".
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String format(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long dateToMillis(Date date) {
        return date.getTime();
    }

    /** Whole years from the birth time to now; 0 for a time still to come. */
    public static int getAge(long birthMillis) {
        Date birth = new Date(birthMillis);
        return birth.after(new Date()) ? 0 : TimeUtil.getAgeByBirthday(birth);
    }
}
