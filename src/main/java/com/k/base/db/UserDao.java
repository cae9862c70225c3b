/*
 * Maps User objects to rows of the USER table through greenDAO's AbstractDao: it creates and drops
 * the table, binds eight fields into insert or update statements, reads them back from a cursor
 * starting at a given offset, and writes the inserted row id back into the entity. Both bindValues
 * overloads bind the same values at the same indexes, and both readEntity methods read the same
 * offsets, so a new column must be added to createTable, all four of them and Properties with
 * matching positions.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao extends AbstractDao<User, Long> {
    public static final String TABLENAME = "USER";

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _id is NOT NULL, and bindValues binds userId as a long and head, nick
        // and sign as strings, so these entity fields need values before an insert.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_ID\" INTEGER NOT NULL ," + "\"HEAD\" TEXT NOT NULL ," + "\"NICK\" TEXT NOT NULL ,"
                + "\"SEX\" INTEGER NOT NULL ," + "\"BIRTH\" INTEGER NOT NULL ," + "\"JOIN_TIME\" INTEGER NOT NULL ,"
                + "\"SIGN\" TEXT NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id column reads as a null key, not as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public final Long updateKeyAfterInsert(User entity, long rowId) {
        // Storing the row id in the entity lets later update or delete calls on the same object
        // reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, User entity) {
        // The statement is reused, so clearing first keeps an id bound for an earlier entity from
        // staying at index 1 when this one has none.
        statement.clearBindings();
        if (entity.getId() != null) {
            // With no id, index 1 stays NULL and the AUTOINCREMENT key is chosen by SQLite.
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getHead());
        statement.bindString(4, entity.getNick());
        // The byte widens to a long; a sex of 1 is stored as the integer 1.
        statement.bindLong(5, entity.getSex());
        statement.bindLong(6, entity.getBirth());
        statement.bindLong(7, entity.getJoinTime());
        statement.bindString(8, entity.getSign());
    }

    @Override
    public final void bindValues(SQLiteStatement statement, User entity) {
        statement.clearBindings();
        if (entity.getId() != null) {
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getHead());
        statement.bindString(4, entity.getNick());
        statement.bindLong(5, entity.getSex());
        statement.bindLong(6, entity.getBirth());
        statement.bindLong(7, entity.getJoinTime());
        statement.bindString(8, entity.getSign());
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Offsets follow column order: offset is _id, offset+1 USER_ID, on to offset+7 SIGN; the
        // sex column is read as a short and cast to byte, so a stored 2 reads back as 2.
        return new User(readKey(cursor, offset), cursor.getLong(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), (byte) cursor.getShort(offset + 4), cursor.getLong(offset + 5),
                cursor.getLong(offset + 6), cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // constructor form above.
        entity.setId(readKey(cursor, offset));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setHead(cursor.getString(offset + 2));
        entity.setNick(cursor.getString(offset + 3));
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setBirth(cursor.getLong(offset + 5));
        entity.setJoinTime(cursor.getLong(offset + 6));
        entity.setSign(cursor.getString(offset + 7));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinals 0 to 7 match the cursor offsets; Byte.TYPE and Long.TYPE mark the primitive
         * fields sex, birth and joinTime.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property Head = new Property(2, String.class, "head", false, "HEAD");
        public static final Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public static final Property Sex = new Property(4, Byte.TYPE, "sex", false, "SEX");
        public static final Property Birth = new Property(5, Long.TYPE, "birth", false, "BIRTH");
        public static final Property JoinTime = new Property(6, Long.TYPE, "joinTime", false, "JOIN_TIME");
        public static final Property Sign = new Property(7, String.class, "sign", false, "SIGN");
    }
}
