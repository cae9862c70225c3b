package com.k.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static final long TIME_SECOND=1000;
    public static final long TIME_MINUTE=60*TIME_SECOND;
    public static final long TIME_HOUR=60*TIME_MINUTE;
    public static final long TIME_DAY=24*TIME_HOUR;
    public static final long TIME_WEEK=7*TIME_DAY;
    /**
     * A month here is a fixed 4 weeks, or 28 days, not a calendar month.
     */
    public static final long TIME_MONTH= 4*TIME_WEEK;
    public static final SimpleDateFormat HmFormat= new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat YYYYMMDDFormat= new SimpleDateFormat("yyyy-MM-dd");

    public static int getAgeByBirthday(Date birthDay) {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH)+1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH)+1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int ageNum = yearNow - yearBirth;

        // Subtracts one when this year's birthday has not come yet. A 20-year gap with the birth
        // day of month one day after today's gives 19. On the birthday itself it stays 20.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)  ageNum--;
            }
            else{
                ageNum--;
            }
        }
        return ageNum;
    }

    public static String getChatListTime(Long sendTime){
        long now = System.currentTimeMillis();
        // dayStart is the start of the current local day. Later times show as hours and minutes,
        // earlier ones as a date.
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(now);
        dayStart.set(dayStart.get(Calendar.YEAR), dayStart.get(Calendar.MONTH), dayStart.get(Calendar.DATE), 0, 0, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        if(sendTime>dayStart.getTimeInMillis()){
            return HmFormat.format(new Date(sendTime));
        }else {
            Calendar sendCalendar = Calendar.getInstance();
            sendCalendar.setTimeInMillis(sendTime);
            return YYYYMMDDFormat.format(sendCalendar.getTime());
        }
    }

    public static String getDay(long inputDate){
        StringBuffer buffer=new StringBuffer();
        // Rounds elapsed days up, so 1.2 days gives 2.
        long days= (long) Math.ceil((System.currentTimeMillis()-inputDate)/24/60/60/1000f);
        // Anything under 2 days reports "1", including zero or a future inputDate.
        if(days-1>0) {
            buffer.append(days);
        }else {
            buffer.append("1");
        }
        return buffer.toString();

    }

    public static String getStandardDate(long inputDate) {
        StringBuffer sb=new StringBuffer();
        long elapsed=System.currentTimeMillis()-inputDate;
        // elapsed/1000 is long division, so seconds round down, e.g. 1,999 ms gives 1. The float
        // divisions below round up instead, e.g. 61,000 ms gives 2 minutes.
        long second= (long) Math.ceil(elapsed/1000);
        long minute= (long) Math.ceil(elapsed/60/1000f);
        long hour= (long) Math.ceil(elapsed/60/60/1000f);
        long day= (long) Math.ceil(elapsed/24/60/60/1000f);
        // Months count as 30 days.
        long month= (long) Math.ceil(elapsed/(24*30)/60/60/1000f);
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(inputDate);
        long y=calendar.get(Calendar.YEAR);
        long m=calendar.get(Calendar.MONTH)+1;
        long d=calendar.get(Calendar.DATE);
        long h=calendar.get(Calendar.HOUR_OF_DAY);
        long mi=calendar.get(Calendar.MINUTE);
        // Checks the largest unit first. month-1>0 means more than 30 days have passed. A count of
        // 12 or more gives a y.m.d h:mi string built from inputDate's calendar fields instead of a
        // relative phrase. Under 2 seconds, or a future inputDate, gives "刚刚".
        if(month-1>0){
            if(month>=12 ){
                sb.append(y+"."+m+"."+d+" "+h+":"+mi);
            }else {
                sb.append(month+"个月");
            }

        }else if(day-1>0){
            if(day>=30){
                sb.append("1个月");
            }else {
                sb.append(day+"天");
            }

        }else if(hour-1>0){
            if(hour>=24){
                sb.append("1天");
            }else {
                sb.append(hour+"个小时");
            }

        }else if(minute-1>0){
            if(minute==60){
                sb.append("1个小时");
            }else {
                sb.append(minute+"分钟");
            }

        }else{
            if(second==60){
                sb.append("1分钟");
            }else {
                sb.append("刚刚");
            }

        }
        // The ago suffix is added unless month is 12 or more or the text is "刚刚".
        if(month<12&&!sb.toString().equals("刚刚")){
            sb.append("前");
        }


        return sb.toString();
    }

    public static String getYYYY_MM_DDFormatTime(Long sendTime){
        return YYYYMMDDFormat.format(new Date(sendTime));
    }
}
