/*
 * Reads and writes single long and boolean values in named private preference files of the
 * application context; writes use apply, which changes the in-memory values at once and saves them
 * to disk in the background.
 */
package com.k.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * Values kept in the app's preferences, each under a file name and a key.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp(String file) {
        return BaseApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static long getSPLong(String file, String key) {
        // A key never saved reads as 0.
        return sp(file).getLong(key, 0L);
    }

    public static void saveSPLong(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    public static boolean getSPBoolean(String file, String key) {
        // A key never saved reads as false, so WelcomeActivity treats a missing login flag as
        // logged out.
        return sp(file).getBoolean(key, false);
    }

    public static void saveSPBoolean(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }
}
