/*
 * Writes debug, info and error lines to Logcat under one fixed tag, and shows short toasts.
 */
package base.common.core.util;

import android.util.Log;
import android.widget.Toast;

import com.dasc.base_self_innovate.base_.BaseApplication;

/** Log lines under one tag, and a short toast. */
public class LogUtil {

    private static final String TAG = "hh4";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void toast(String msg) {
        // Using the application context lets callers toast without an activity at hand.
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
