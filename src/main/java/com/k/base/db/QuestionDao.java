/*
 * Maps Question objects to the QUESTION table for greenDAO's AbstractDao. It has no user id
 * column: the columns are _id, the question text and three answer texts. bindValues fills
 * parameters 1 to 5 in that order, readEntity reads offsets 0 to 4 from a cursor, and
 * updateKeyAfterInsert stores the new row id. The SQL, bind indices, cursor offsets and Properties
 * ordinals describe the same order and have to change together.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class QuestionDao extends AbstractDao<Question, Long> {
    public static final String TABLENAME = "QUESTION";
    
    public QuestionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public QuestionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * The table and one of its columns are both named QUESTION; the double quotes keep each name
     * an identifier. ifNotExists true makes a repeat call leave the table alone.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint;
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"QUESTION\" TEXT NOT NULL ," +
                "\"ANSWER_ONE\" TEXT NOT NULL ," + "\"ANSWER_TWO\" TEXT NOT NULL ," + "\"ANSWER_THREE\" TEXT NOT NULL );");
    }
    
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }
    
    @Override
    public Long getKey(Question entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }
    
    @Override
    public boolean hasKey(Question entity) {
        // Requires a non-null entity; getKey, by contrast, returns null for one.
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
    public final Long updateKeyAfterInsert(Question entity, long rowId) {
        // After the insert the entity carries the generated id, so for a row id of 4 both the
        // return value and getId() are 4.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement statement, Question entity) {
        statement.clearBindings();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next key; all four text
        // columns are NOT NULL, so each string must be set.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        statement.bindString(2, entity.getQuestion());
        statement.bindString(3, entity.getAnswer_one());
        statement.bindString(4, entity.getAnswer_two());
        statement.bindString(5, entity.getAnswer_three()); 
    }
    
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Only column offset+0 is checked for NULL; the four text columns are read as they are,
        // with offset 0 giving the question at 1 and the third answer at 4.
        return new Question(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
        cursor.getString(offset + 1), cursor.getString(offset + 2),
        cursor.getString(offset + 3), cursor.getString(offset + 4));
    }
    
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setQuestion(cursor.getString(offset + 1));
        entity.setAnswer_one(cursor.getString(offset + 2));
        entity.setAnswer_two(cursor.getString(offset + 3));
        entity.setAnswer_three(cursor.getString(offset + 4));
    }
    
    /**
     * Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement; both must
     * keep the same indices.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Question entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        statement.bindString(2, entity.getQuestion());
        statement.bindString(3, entity.getAnswer_one());
        statement.bindString(4, entity.getAnswer_two());
        statement.bindString(5, entity.getAnswer_three());
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public static final Property Answer_one = new Property(2, String.class, "answer_one", false, "ANSWER_ONE");
        public static final Property Answer_two = new Property(3, String.class, "answer_two", false, "ANSWER_TWO");
        public static final Property Answer_three = new Property(4, String.class, "answer_three", false, "ANSWER_THREE");
    }
}
