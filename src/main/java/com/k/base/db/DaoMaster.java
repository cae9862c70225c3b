/*
 * Registers the eight DAO classes with greenDAO for schema version 1 and hands out DaoSessions
 * built from the resulting config map. createAllTables makes every table. OpenHelper runs
 * createAllTables on a new database file and then seeds LABEL from a bundled text file. Every
 * session gets the master's database and config map, and each session clones the configs it uses.
 */
package com.k.base.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Entry point of the local database: makes every table and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper so that they agree on the schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatDao.createTable(db, ifNotExists);
        LabelDao.createTable(db, ifNotExists);
        MatchDao.createTable(db, ifNotExists);
        MoodDao.createTable(db, ifNotExists);
        MyLabelDao.createTable(db, ifNotExists);
        PhotoListDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /**
     * createAllTables keeps its own list of tables, so a new DAO must be added both here and
     * there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatDao.class);
        registerDaoClass(LabelDao.class);
        registerDaoClass(MatchDao.class);
        registerDaoClass(MoodDao.class);
        registerDaoClass(MyLabelDao.class);
        registerDaoClass(PhotoListDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope caches loaded entities per session, so reading the same row
        // twice in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Makes the tables when the database file is new, and fills LABEL from assets/labels.txt (one
     * label a line).
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        private final Context context;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            // The tables must exist before the LABEL inserts below. ifNotExists is false because
            // this runs only when the file is new.
            createAllTables(db, false);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("labels.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank and whitespace-only lines are skipped, and the other lines are stored
                    // trimmed: "  tennis " is inserted as "tennis".
                    if (!line.trim().isEmpty()) {
                        db.execSQL("INSERT INTO \"LABEL\" (\"LABEL\") VALUES (?)", new Object[]{line.trim()});
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable asset makes database creation fail instead of leaving
                // LABEL empty.
                throw new IllegalStateException("labels.txt unreadable", e);
            }
        }
    }
}
