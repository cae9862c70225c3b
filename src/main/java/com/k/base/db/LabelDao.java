/*
 * Maps Label objects to rows of the LABEL table through greenDAO's AbstractDao: it creates and
 * drops the table, binds an entity's id and label into statements, reads them back from a cursor,
 * and writes the row id SQLite assigned back into the entity after an insert. Every method uses
 * the same column order, with _id at cursor offset 0 (bind index 1) and LABEL at offset 1 (bind
 * index 2), so a new column has to be added to all of them and to Properties.
 */
package com.k.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LabelDao extends AbstractDao<Label, Long> {
    public static final String TABLENAME = "LABEL";

    public LabelDao(DaoConfig config) {
        super(config);
    }

    public LabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so a row inserted with a null id gets a fresh key from SQLite;
        // LABEL is NOT NULL, so every stored row has label text.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"LABEL\" TEXT NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL\"");
    }

    @Override
    public Long getKey(Label entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Label entity) {
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id column reads as a null key, not as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public final Long updateKeyAfterInsert(Label entity, long rowId) {
        // Writing the new row id into the entity lets later update or delete calls on the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, Label entity) {
        // The statement is reused across entities, so values left by the previous one are cleared
        // first.
        statement.clearBindings();
        // Bind indexes are 1-based; with no id, index 1 stays NULL after clearBindings and SQLite
        // assigns the key.
        if (entity.getId() != null) {
            statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getLabel());
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Label entity) {
        statement.clearBindings();
        if (entity.getId() != null) {
            statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getLabel());
    }

    @Override
    public Label readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the label is the column right
        // after the key.
        return new Label(readKey(cursor, offset), cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Label entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setLabel(cursor.getString(offset + 1));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * queries build conditions from these.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Label = new Property(1, String.class, "label", false, "LABEL");
    }
}
