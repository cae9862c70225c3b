/*
 * Maps Match objects to the MATCH table for greenDAO's AbstractDao, which calls these hooks.
 * bindValues copies an entity into a statement's parameters in column order, readEntity and
 * readKey go the other way from a cursor row, and updateKeyAfterInsert writes the new row id back.
 * The SQL column list, bind indices, cursor offsets and Properties ordinals all describe the same
 * five columns, so a column change has to be made in all of them together.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class MatchDao extends AbstractDao<Match, Long> {
    public static final String TABLENAME = "MATCH";
    
    public MatchDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MatchDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MATCH" (...), which
     * leaves an existing table untouched; with false it fails if the table already exists. The
     * double quotes keep MATCH, an SQLite keyword, usable as a table name.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
        String constraint;
        if (ifNotExists){
            constraint = "IF NOT EXISTS ";
        }else{
            constraint = "";
        }
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"USER_ID\" INTEGER NOT NULL ," +
                 "\"NICK\" TEXT NOT NULL ," + "\"HEAD\" TEXT NOT NULL ," + "\"MATCH_TIME\" INTEGER NOT NULL );");
    }
    
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists){
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH\"";
        db.execSQL(sql);
    }
    
    @Override
    public Long getKey(Match entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }
    
    @Override
    public boolean hasKey(Match entity) {
        // Dereferences entity without a check, so unlike getKey it needs a non-null argument.
        if (entity.getId() != null) {
            return true;
        }
        return false;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset + 0)) {
            return null;
        }
        return cursor.getLong(offset + 0);
    }
    
    @Override
    public final Long updateKeyAfterInsert(Match entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so an entity inserted with a null id
        // gets, say, id 7, and hasKey then reports true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement statement, Match entity) {
        statement.clearBindings();
        // When id is null, parameter 1 stays unbound after clearBindings, which SQLite treats as
        // NULL, and the INTEGER PRIMARY KEY column then receives a newly generated row id.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        // userId and matchTime are unboxed here, so they must be non-null; nick and head go to NOT
        // NULL columns and must be set as well.
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindString(3, entity.getNick());
        statement.bindString(4, entity.getHead());
        statement.bindLong(5, entity.getMatchTime().longValue()); 
    }
    
    @Override
    public Match readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 4 in table order; with offset 0, USER_ID is column
        // 1 and MATCH_TIME column 4. Only _id is checked for NULL.
        return new Match(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
            Long.valueOf(cursor.getLong(offset + 1)), cursor.getString(offset + 2),
            cursor.getString(offset + 3), Long.valueOf(cursor.getLong(offset + 4)));
    }
    
    @Override
    public void readEntity(Cursor cursor, Match entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setNick(cursor.getString(offset + 2));
        entity.setHead(cursor.getString(offset + 3));
        entity.setMatchTime(cursor.getLong(offset + 4));
    }
    
    /**
     * Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement directly;
     * the two must keep identical indices.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Match entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindString(3, entity.getNick());
        statement.bindString(4, entity.getHead());
        statement.bindLong(5, entity.getMatchTime().longValue());
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Each entry gives its column's position, Java type, field name, whether it is the primary
     * key, and the SQL column name.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public static final Property Head = new Property(3, String.class, "head", false, "HEAD");
        public static final Property MatchTime = new Property(4, Long.class, "matchTime", false, "MATCH_TIME");
    }
}
