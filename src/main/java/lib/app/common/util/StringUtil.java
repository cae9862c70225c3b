package lib.app.common.util;

import com.toolkit.android.util.DateFormatUtils;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A time in millis as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return DateFormatUtils.format(millis);
    }
}
