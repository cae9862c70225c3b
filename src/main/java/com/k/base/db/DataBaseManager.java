package com.k.base.db;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * The app's one database session, opened on the application's database file.
 */
public class DataBaseManager {
    public static final String DB_NAME = "letter.db";
    private static DataBaseManager INSTANCE;
    private final Context context;
    private final DaoSession daoSession;

    private DataBaseManager(Context context) {
        this.context = context;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    /**
     * Opened again when the application is another one than the session was opened for.
     */
    public static synchronized DataBaseManager getINSTANCE() {
        Context context = BaseApplication.getAppContext();
        if (INSTANCE == null || INSTANCE.context != context) {
            INSTANCE = new DataBaseManager(context);
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
