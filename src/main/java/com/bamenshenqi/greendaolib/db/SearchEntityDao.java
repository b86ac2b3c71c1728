/*
 * Maps SearchEntity objects, a keyword text and a long time, to the SEARCH_ENTITY table.
 * AbstractDao calls bindValues to fill insert and update statements and the readKey and readEntity
 * pair to turn cursor rows back into entities. Since the key is the entity's own text,
 * updateKeyAfterInsert ignores the SQLite row id and the key never changes after insert.
 */
package com.bamenshenqi.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bamenshenqi.greendaolib.bean.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SEARCH_ENTITY": the keyword is the primary key, so insertOrReplace of a keyword
 * already stored replaces its row (which then counts as the newest: rows are read in insert order).
 */
public class SearchEntityDao extends AbstractDao<SearchEntity, String> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    public static class Properties {
        /**
         * Key sits at ordinal 0 and Time at ordinal 1; the bind and read code uses the same order.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is declared TEXT NOT NULL, so a row without a keyword is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchEntity entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        // With a null key parameter 1 stays NULL, and the NOT NULL constraint then fails the
        // insert.
        if (key != null) {
            stmt.bindString(1, key);
        }
        // time is a primitive long, so it is bound on every call.
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        // KEY at offset, TIME at offset + 1, matching the CREATE TABLE order.
        return new SearchEntity(cursor.isNull(offset) ? null : cursor.getString(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchEntity entity, long rowId) {
        // Returns the keyword instead of rowId, since the entity is identified by its text.
        return entity.getKey();
    }

    @Override
    public String getKey(SearchEntity entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(SearchEntity entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
