/*
 * Translates between Music objects and rows of the MUSIC table. Writes bind the four fields to
 * statement slots 1 to 4. Reads take the same four values from cursor columns offset to offset +
 * 3, in the order of the Properties ordinals. The table's _id is an autoincrement key that insert
 * writes back into the entity.
 */
package com.lanratec.fiitii.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanratec.fiitii.entity.model.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the MUSIC table (entity Music).
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Columns of the table; the ordinals are the column positions used below.
     */
    public static class Properties {
        /**
         * Maps the id field to the "_id" column and marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property FileName = new Property(2, int.class, "fileName", false, "FILE_NAME");
        public final static Property Duration = new Property(3, long.class, "duration", false, "DURATION");
    }

    public MusicDao(DaoConfig config) {
        super(config);
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FILE_NAME and DURATION are NOT NULL, matching the primitive int and long fields; NAME
        // may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"FILE_NAME\" INTEGER NOT NULL ," +
                "\"DURATION\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Clearing first stops a previous entity's id or name from staying bound when this entity
        // has null there. A null id binds NULL, so SQLite assigns the next row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind slots are 1-based while Property ordinals are 0-based; slot 3 is ordinal 2,
        // FILE_NAME, the int widened to long.
        stmt.bindLong(3, entity.getFileName());
        stmt.bindLong(4, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getFileName());
        stmt.bindLong(4, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key is the first column at offset; a NULL key gives null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Columns offset to offset + 3 follow the Properties ordinals; only id and name are
        // null-checked because the other two are NOT NULL.
        return new Music(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getLong(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Refills an existing object in the same column order as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Writes the row id from the insert back into the entity, so a Music with a null id has
        // one afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        // A null entity yields a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        // True only once id is set, for example after an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
