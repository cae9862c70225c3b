/*
 * Empties every key of the SharedPreferences files named by AccountStore.FILE and
 * UserStorage.FILE, using the application context.
 */
package shared.base.core.store;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;

import app.module.base.util.UserStorage;
import base.common.core.util.AccountStore;

/** Drops the stored account and user id. */
public class LocalDataCleaner {

    public static void clearAll() {
        Context context = BaseApplication.getAppContext();
        // apply changes the in-memory copy at once and writes to disk in the background.
        context.getSharedPreferences(AccountStore.FILE, Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(UserStorage.FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
