/*
 * Checks TimeUtil's age calculation and its relative and chat-list time strings against the live
 * clock. Each input is built from System.currentTimeMillis() plus multiples of TimeUtil's unit
 * constants, so every expectation depends on which side of a threshold that offset falls.
 */
package com.k.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class TimeUtilTest {

    @Test
    public void ageCountsOnlyBirthdaysPassed() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        assertEquals(20, TimeUtil.getAgeByBirthday(birthday.getTime()));
        // One month later than exactly twenty years ago means the twentieth birthday has not come
        // yet, so the age must drop to 19.
        birthday.add(Calendar.MONTH, 1);
        assertEquals(19, TimeUtil.getAgeByBirthday(birthday.getTime()));
        Date future = new Date(System.currentTimeMillis() + TimeUtil.TIME_DAY);
        // A birthday one day in the future is rejected with IllegalArgumentException rather than
        // given a negative age.
        assertThrows(IllegalArgumentException.class, () -> TimeUtil.getAgeByBirthday(future));
    }

    @Test
    public void relativeAndListTimes() {
        long now = System.currentTimeMillis();
        // An offset of 5 minutes 30 seconds is expected to read as 6 minutes, so partial minutes
        // count upward; two days and one hour likewise read as 3 days.
        assertEquals("6分钟前", TimeUtil.getStandardDate(now - 5 * TimeUtil.TIME_MINUTE - 30 * TimeUtil.TIME_SECOND));
        assertEquals("3天前", TimeUtil.getStandardDate(now - 2 * TimeUtil.TIME_DAY - TimeUtil.TIME_HOUR));
        // Five seconds ago, the present moment and a time one minute in the future all give the
        // same "just now" text.
        assertEquals("刚刚", TimeUtil.getStandardDate(now - 5 * TimeUtil.TIME_SECOND));
        assertEquals("刚刚", TimeUtil.getStandardDate(now));
        assertEquals("刚刚", TimeUtil.getStandardDate(now + TimeUtil.TIME_MINUTE));
        long years = now - 2 * 365 * TimeUtil.TIME_DAY;
        // Two years back is past every relative bucket and falls back to the absolute y.M.d H:m
        // pattern.
        assertEquals(new java.text.SimpleDateFormat("y.M.d H:m").format(new Date(years)), TimeUtil.getStandardDate(years));
        // getDay uses the same rounding: two days and one hour gives "3".
        assertEquals("3", TimeUtil.getDay(now - 2 * TimeUtil.TIME_DAY - TimeUtil.TIME_HOUR));
        // A time from today shows only hours and minutes, while one three days old uses the
        // year-month-day form.
        assertEquals(TimeUtil.HmFormat.format(new Date(now)), TimeUtil.getChatListTime(now));
        long old = now - 3 * TimeUtil.TIME_DAY;
        assertEquals(TimeUtil.getYYYY_MM_DDFormatTime(old), TimeUtil.getChatListTime(old));
    }
}
