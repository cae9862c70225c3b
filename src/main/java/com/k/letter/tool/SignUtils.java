/*
 * Caches the user's sign, city, age and birth value, each in its own SharedPreferences file. When
 * nothing is stored, the getters fall back to the logged-in account's values from AccountStore.
 * Once a value is set, it wins over later account changes until clear wipes all four files.
 */
package com.k.letter.tool;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

import base.common.core.util.AccountStore;

public class SignUtils {
    /**
     * Each pair of constants names a preferences file and the single key stored in it.
     */
    public static final String USER_SIGN_PREFERENCES = "USER_SIGN_PREFERENCE";
    public static final String USER_SIGN = "USER_SIGN";
    public static final String USER_AGE_PREFERENCES = "USER_AGE_PREFERENCE";
    public static final String USER_AGE = "USER_AGE";
    public static final String USER_CITY_PREFERENCES = "USER_CITY_PREFERENCE";
    public static final String USER_CITY = "USER_CITY";
    public static final String USER_BIRTH_PREFERENCES = "USER_BIRTH_PREFERENCE";
    public static final String USER_BIRTH = "USER_BIRTH";


    public static void clear() {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_AGE_PREFERENCES,
                MODE_PRIVATE);
        // commit writes synchronously, so all four values are gone when clear returns, unlike the
        // setters' apply.
        sharedPreferences.edit().clear().commit();

        sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_SIGN_PREFERENCES, MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();

        sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_CITY_PREFERENCES, MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();

        sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_BIRTH_PREFERENCES, MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }

    public static void setUserSign(String sign) {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_SIGN_PREFERENCES,
                MODE_PRIVATE);
        // apply writes to disk in the background, but reads through these getters see the new
        // value right away.
        sharedPreferences.edit().putString(USER_SIGN, sign).apply();
    }

    public static void setUserCity(String city) {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_CITY_PREFERENCES,
                MODE_PRIVATE);
        sharedPreferences.edit().putString(USER_CITY, city).apply();
    }

    public static String getUserCity() {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_CITY_PREFERENCES,
                MODE_PRIVATE);
        // The fallback is evaluated before the lookup, so AccountStore is read on every call, even
        // when a city is stored. Example: after setUserCity with a new city, this returns that
        // city even if the account's city differs.
        return sharedPreferences.getString(USER_CITY, AccountStore.getLoginResponse().getUserVo().getCity());
    }

    public static String getUserSign() {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_SIGN_PREFERENCES,
                MODE_PRIVATE);
        // As with the city, the account's sign is read eagerly and used only when no sign has been
        // stored.
        return sharedPreferences.getString(USER_SIGN, AccountStore.getLoginResponse().getUserVo().getSign());
    }


    public static void setUserAge(int age) {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_AGE_PREFERENCES,
                MODE_PRIVATE);
        sharedPreferences.edit().putInt(USER_AGE, age).apply();
    }

    public static int getUserAge() {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_AGE_PREFERENCES,
                MODE_PRIVATE);
        // The account's age is the default until setUserAge stores a value.
        return sharedPreferences.getInt(USER_AGE, AccountStore.getLoginResponse().getUserVo().getAge());
    }

    public static void setUserBirth(long birth) {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_BIRTH_PREFERENCES,
                MODE_PRIVATE);
        sharedPreferences.edit().putLong(USER_BIRTH, birth).apply();
    }

    public static long getUserBirth() {
        SharedPreferences sharedPreferences = BaseApplication.getAppContext().getSharedPreferences(USER_BIRTH_PREFERENCES,
                MODE_PRIVATE);
        // The account's birth value is the default until setUserBirth stores one; clear restores
        // the fallback.
        return sharedPreferences.getLong(USER_BIRTH, AccountStore.getLoginResponse().getUserVo().getBirth());
    }

}
