/*
 * Maps PhotoList objects onto the PHOTO_LIST table for greenDAO's AbstractDao. Writes bind id,
 * user id and photo path to parameters 1 to 3; reads take the same three columns from a cursor at
 * offset, offset+1 and offset+2; after an insert the generated row id is written back into the
 * entity. createTable and dropTable build and remove the table and must keep the column order that
 * the binding and reading code assumes.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class PhotoListDao extends AbstractDao<PhotoList, Long> {
    public static final String TABLENAME = "PHOTO_LIST";
    
    public PhotoListDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PhotoListDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
        String constraint;
        if (ifNotExists){
            constraint = "IF NOT EXISTS ";
        }else {
            constraint = "";
        }
        // The primary key text is split across two concatenated strings but forms the same "_id"
        // INTEGER PRIMARY KEY AUTOINCREMENT definition as the other tables.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_LIST\" (" + "\"_id\" INTEGER PRIMARY " + "KEY AUTOINCREMENT ," + "\"USER_ID\" INTEGER NOT NULL ," +
                "\"PHOTO_PATH\" TEXT NOT NULL );");
    }
    
    /**
     * With ifExists false, dropping an absent table raises an error; true turns that into a no-op.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists){
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_LIST\"";
        db.execSQL(sql);
    }
    
    @Override
    public Long getKey(PhotoList entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }
    
    @Override
    public boolean hasKey(PhotoList entity) {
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
    public final Long updateKeyAfterInsert(PhotoList entity, long rowId) {
        // Stores the insert's row id on the entity, so an object inserted with a null id now
        // carries, for example, id 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement statement, PhotoList entity) {
        statement.clearBindings();
        Long id = entity.getId();
        // Leaving parameter 1 unbound for a null id lets SQLite assign the autoincrement key.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        // userId is unboxed and photoPath goes to a NOT NULL column, so both must be set before
        // storing.
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindString(3, entity.getPhotoPath()); 
    }
    
    @Override
    public PhotoList readEntity(Cursor cursor, int offset) {
        // Only _id is null-checked; USER_ID and PHOTO_PATH are NOT NULL in the schema.
        return new PhotoList(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                Long.valueOf(cursor.getLong(offset + 1)), cursor.getString(offset + 2));
    }
    
    @Override
    public void readEntity(Cursor cursor, PhotoList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setPhotoPath(cursor.getString(offset + 2));
    }
    
    @Override
    public final void bindValues(SQLiteStatement statement, PhotoList entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindString(3, entity.getPhotoPath());
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property PhotoPath = new Property(2, String.class, "photoPath", false, "PHOTO_PATH");
    }
}
