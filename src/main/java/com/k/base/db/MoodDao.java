/*
 * Maps Mood objects to the MOOD table under greenDAO's AbstractDao. Writing goes through
 * bindValues, which fills the eight statement parameters in column order; reading goes through
 * readEntity, which pulls the same eight columns from a cursor starting at a caller-given offset,
 * and updateKeyAfterInsert stores the generated row id back on the entity. The SQL column list,
 * bind indices, cursor offsets and Properties ordinals all have to agree, so adding or reordering
 * a column means touching each of them.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class MoodDao extends AbstractDao<Mood, Long> {
    public static final String TABLENAME = "MOOD";
    
    public MoodDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MoodDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * ifNotExists true adds IF NOT EXISTS so repeated calls leave an existing MOOD table alone;
     * false makes a second call fail. The boolean isLike is kept in an INTEGER column.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint;
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        }else{
            constraint = "";
        }
        db.execSQL("CREATE TABLE " + constraint + "\"MOOD\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"USER_ID\" INTEGER NOT NULL ," +
                "\"MOOD_ID\" INTEGER NOT NULL ," + "\"CONTENT\" TEXT NOT NULL ," + "\"PHOTO\" TEXT NOT NULL ," +
                "\"MOOD_TYPE\" INTEGER NOT NULL ," + "\"IS_LIKE\" INTEGER NOT NULL ," + "\"RELEASE_TIME\" INTEGER NOT NULL );");
    }
    
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists){
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOOD\"";
        db.execSQL(sql);
    }
    
    @Override
    public Long getKey(Mood entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }
    
    @Override
    public boolean hasKey(Mood entity) {
        // Reads the id without a null check, so the entity itself must not be null.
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
    public final Long updateKeyAfterInsert(Mood entity, long rowId) {
        // Puts the new row id on the entity; after an insert returning 12, getId() gives 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement statement, Mood entity) {
        statement.clearBindings();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the AUTOINCREMENT
        // key column generates the id.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        // userId and moodId are unboxed here and must be non-null; mood type, like flag and
        // release time are primitives and always carry a value.
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindLong(3, entity.getMoodId().longValue());
        statement.bindString(4, entity.getContent());
        statement.bindString(5, entity.getPhoto());
        statement.bindLong(6, entity.getMoodType());
        // true is written as 1 and false as 0.
        statement.bindLong(7, entity.getIsLike() ? 1L : 0L);
        statement.bindLong(8, entity.getReleaseTime());
    }
    
    @Override
    public Mood readEntity(Cursor cursor, int offset) {
        // Column offset+6 is read as a short and compared to zero, so a stored 1 becomes true and
        // 0 becomes false; with offset 0 the columns run from _id at 0 to RELEASE_TIME at 7.
        return new Mood(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
        Long.valueOf(cursor.getLong(offset + 1)), Long.valueOf(cursor.getLong(offset + 2)),
        cursor.getString(offset + 3), cursor.getString(offset + 4), cursor.getInt(offset + 5),
        cursor.getShort(offset + 6) != 0, cursor.getLong(offset + 7));
    }
    
    @Override
    public void readEntity(Cursor cursor, Mood entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setMoodId(cursor.getLong(offset + 2));
        entity.setContent(cursor.getString(offset + 3));
        entity.setPhoto(cursor.getString(offset + 4));
        entity.setMoodType(cursor.getInt(offset + 5));
        entity.setIsLike(cursor.getShort(offset + 6) != 0);
        entity.setReleaseTime(cursor.getLong(offset + 7));
    }
    
    /**
     * Android SQLiteStatement twin of the overload above; its bind indices and the 1/0 encoding of
     * isLike have to match it exactly.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Mood entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
         }
        statement.bindLong(2, entity.getUserId().longValue());
        statement.bindLong(3, entity.getMoodId().longValue());
        statement.bindString(4, entity.getContent());
        statement.bindString(5, entity.getPhoto());
        statement.bindLong(6, entity.getMoodType());
        long isLike;
        if (entity.getIsLike()) {
            isLike = 1L;
        } else {
            isLike = 0L;
        }
        statement.bindLong(7, isLike);
        statement.bindLong(8, entity.getReleaseTime());
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Ordinals 0 to 7 match the cursor offsets in readEntity; MoodType, IsLike and ReleaseTime use
     * primitive types because the Mood fields are primitives.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property MoodId = new Property(2, Long.class, "moodId", false, "MOOD_ID");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property Photo = new Property(4, String.class, "photo", false, "PHOTO");
        public static final Property MoodType = new Property(5, Integer.TYPE, "moodType", false, "MOOD_TYPE");
        public static final Property IsLike = new Property(6, Boolean.TYPE, "isLike", false, "IS_LIKE");
        public static final Property ReleaseTime = new Property(7, Long.TYPE, "releaseTime", false, "RELEASE_TIME");
    }
}
