/*
 * Maps CollectedEntity objects to the COLLECTED_ENTITY table, one row per collected app id under a
 * generated row key. greenDAO's AbstractDao calls the bind methods to fill insert and update
 * statements, the read methods to build or refill entities from a cursor, and updateKeyAfterInsert
 * to hand a new row's id back to its entity. Column positions in the bind and read code must match
 * the Properties ordinals and the CREATE TABLE column order.
 */
package com.bamenshenqi.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bamenshenqi.greendaolib.bean.CollectedEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Table COLLECTED_ENTITY: the apps collected on this device. */
public class CollectedEntityDao extends AbstractDao<CollectedEntity, Long> {
    public static final String TABLENAME = "COLLECTED_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 and a nullable Long: the key lives in the "_id" column, and null means the
         * entity has not been inserted yet.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Appid = new Property(1, long.class, "appid", false, "APPID");
    }

    public CollectedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite pick ids above any ever used, so a deleted id is not handed
        // out again.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTED_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"APPID\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTED_ENTITY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CollectedEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite assigns the next row id on
        // insert.
        if (id != null) stmt.bindLong(1, id);
        stmt.bindLong(2, entity.getAppid());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CollectedEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        stmt.bindLong(2, entity.getAppid());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected CollectedEntity readEntity(Cursor cursor, int offset) {
        // Reads the key at offset and APPID at offset + 1; a NULL key stays null rather than
        // becoming 0.
        return new CollectedEntity(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.getLong(offset + 1));
    }

    @Override
    protected void readEntity(Cursor cursor, CollectedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAppid(cursor.getLong(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(CollectedEntity entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so later updates and deletes find
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(CollectedEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(CollectedEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
