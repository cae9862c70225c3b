/*
 * Writes the signed-in user's id as a long under key user_id in the user_storage preferences file.
 */
package app.module.base.util;

import com.k.base.utils.SharedPreferencesUtil;

/** The signed-in user's id, in preferences. */
public class UserStorage {

    public static final String FILE = "user_storage";

    public static void saveUserId(long userId) {
        SharedPreferencesUtil.saveSPLong(FILE, "user_id", userId);
    }
}
