package app.module.base.util;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;

/** The signed-in user's id, in preferences. */
public class UserStorage {

    public static final String FILE = "user_storage";

    public static void saveUserId(long userId) {
        BaseApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putLong("user_id", userId).apply();
    }
}
