/*
 * Maps Chat to the CHAT table for greenDAO. It creates and drops the table, binds a Chat's five
 * fields to statement slots 1 to 5, and reads them back from cursor columns offset to offset+4.
 * The Properties ordinals list the same order with the column names. The slot order, the column
 * order in createTable and those ordinals must stay in step. _id is autoincremented, and a Chat
 * inserted with a null id gets its row id back through updateKeyAfterInsert.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatDao extends AbstractDao<Chat, Long> {
    public static final String TABLENAME = "CHAT";

    public ChatDao(DaoConfig config) {
        super(config);
    }

    public ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every text column is NOT NULL, so a Chat needs toNick, toHead and content set to be
        // stored. With ifNotExists, creating the table a second time does nothing instead of
        // raising an error.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TO_NICK\" TEXT NOT NULL ," + "\"TO_HEAD\" TEXT NOT NULL ," + "\"CONTENT\" TEXT NOT NULL ,"
                + "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT\"");
    }

    @Override
    public Long getKey(Chat entity) {
        // Null-safe for the entity, and returns null for an entity that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Chat entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public final Long updateKeyAfterInsert(Chat entity, long rowId) {
        // Writes the new row id into the entity so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, Chat entity) {
        // Bindings are cleared first, so a reused statement leaves slot 1 as NULL when id is null
        // and SQLite assigns the key.
        statement.clearBindings();
        if (entity.getId() != null) {
            statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getToNick());
        statement.bindString(3, entity.getToHead());
        statement.bindString(4, entity.getContent());
        statement.bindLong(5, entity.getTime());
    }

    /**
     * The same slot binding as above, for a raw SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Chat entity) {
        statement.clearBindings();
        if (entity.getId() != null) {
            statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getToNick());
        statement.bindString(3, entity.getToHead());
        statement.bindString(4, entity.getContent());
        statement.bindLong(5, entity.getTime());
    }

    @Override
    public Chat readEntity(Cursor cursor, int offset) {
        // offset points at the key column, and offset+1 to offset+4 follow the createTable order.
        return new Chat(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, Chat entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setToNick(cursor.getString(offset + 1));
        entity.setToHead(cursor.getString(offset + 2));
        entity.setContent(cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true marks _id as the key column, matching readKey
         * at offset.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ToNick = new Property(1, String.class, "toNick", false, "TO_NICK");
        public static final Property ToHead = new Property(2, String.class, "toHead", false, "TO_HEAD");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property Time = new Property(4, Long.TYPE, "time", false, "TIME");
    }
}
