/*
 * Maps AuditPostTable objects to rows of one SQLite table for greenDAO. The column order is fixed
 * in three places that must agree: the Properties ordinals, the values array that binds statements
 * and the cursor offsets read back. The three list fields pass through StringListConverter in both
 * directions and are stored as text. An insert gives the entity its row id as its key, and a null
 * id means the draft has no row yet.
 */
package com.bamenshenqi.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bamenshenqi.greendaolib.bean.AuditPostTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** Table AUDIT_POST_TABLE: the draft of a post under audit. */
public class AuditPostTableDao extends AbstractDao<AuditPostTable, Long> {
    public static final String TABLENAME = "AUDIT_POST_TABLE";

    public static class Properties {
        /**
         * Each property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The lists are declared as String because their columns hold converted text.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Post_name = new Property(1, String.class, "post_name", false, "POST_NAME");
        public static final Property Post_content = new Property(2, String.class, "post_content", false, "POST_CONTENT");
        public static final Property AuditApps = new Property(3, String.class, "auditApps", false, "AUDIT_APPS");
        public static final Property AuditImages = new Property(4, String.class, "auditImages", false, "AUDIT_IMAGES");
        public static final Property AuditVideos = new Property(5, String.class, "auditVideos", false, "AUDIT_VIDEOS");
    }

    private final StringListConverter lists = new StringListConverter();

    public AuditPostTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, the statement leaves an existing table alone instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_POST_TABLE\" (\"_id\" INTEGER PRIMARY KEY ,\"POST_NAME\" TEXT,"
                + "\"POST_CONTENT\" TEXT,\"AUDIT_APPS\" TEXT,\"AUDIT_IMAGES\" TEXT,\"AUDIT_VIDEOS\" TEXT);");
    }

    /**
     * Index i of this array binds to SQL parameter i+1, in column order.
     */
    private Object[] values(AuditPostTable e) {
        return new Object[] {e.getId(), e.getPost_name(), e.getPost_content(), lists.convertToDatabaseValue(e.getAuditApps()),
                lists.convertToDatabaseValue(e.getAuditImages()), lists.convertToDatabaseValue(e.getAuditVideos())};
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_POST_TABLE\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AuditPostTable entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite treats as
        // NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        Object[] v = values(entity);
        if (v[0] != null) stmt.bindLong(1, (Long) v[0]);
        // Every slot after the id is cast to String, so the converter must return text for each
        // list.
        for (int i = 1; i < v.length; i++) if (v[i] != null) stmt.bindString(i + 1, (String) v[i]);
    }

    /**
     * Binds the same values as the overload above, for the platform statement type.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, AuditPostTable entity) {
        stmt.clearBindings();
        Object[] v = values(entity);
        if (v[0] != null) stmt.bindLong(1, (Long) v[0]);
        for (int i = 1; i < v.length; i++) if (v[i] != null) stmt.bindString(i + 1, (String) v[i]);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private List<String> list(Cursor cursor, int index) {
        // A NULL column gives a null list, not an empty one.
        return cursor.isNull(index) ? null : lists.convertToEntityProperty(cursor.getString(index));
    }

    @Override
    protected AuditPostTable readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 5 follow the Properties ordinals.
        return new AuditPostTable(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                list(cursor, offset + 3), list(cursor, offset + 4), list(cursor, offset + 5));
    }

    @Override
    protected void readEntity(Cursor cursor, AuditPostTable entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected Long updateKeyAfterInsert(AuditPostTable entity, long rowId) {
        // Copies the new row id into the entity, so hasKey reports it as stored afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AuditPostTable entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(AuditPostTable entity) {
        // A null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
