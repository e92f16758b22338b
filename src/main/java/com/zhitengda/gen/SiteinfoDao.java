/*
 * Binds Siteinfo objects to the SITEINFO table through greenDAO. DaoMaster uses the static table
 * helpers. Values are bound into statements on write, read from cursor columns on load, and the id
 * is written back after an insert. The column order _id, SITE_CODE, SITE_NAME comes from the
 * Properties ordinals and is repeated in the bind indexes, the cursor offsets and the CREATE TABLE
 * text, so adding or moving a column means editing all four.
 */
package com.zhitengda.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendara.heartoflistening.bean.Siteinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SITEINFO": Siteinfo rows keyed by "_id", with the text columns SITE_CODE and
 * SITE_NAME.
 */
public class SiteinfoDao extends AbstractDao<Siteinfo, Long> {

    public static final String TABLENAME = "SITEINFO";

    /**
     * The properties of Siteinfo, read by DaoConfig to map them to columns.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SiteCode = new Property(1, String.class, "siteCode", false, "SITE_CODE");
        public static final Property SiteName = new Property(2, String.class, "siteName", false, "SITE_NAME");
    }

    public SiteinfoDao(DaoConfig config) {
        super(config);
    }

    public SiteinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SITEINFO\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,"
                + "\"SITE_CODE\" TEXT,"
                + "\"SITE_NAME\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITEINFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Siteinfo entity) {
        // Cleared first because a reused statement still holds the last entity's values; a null
        // SITE_CODE or SITE_NAME is then written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(3, siteName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Siteinfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(3, siteName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Siteinfo readEntity(Cursor cursor, int offset) {
        Siteinfo entity = new Siteinfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Siteinfo entity, int offset) {
        // Each column is checked with isNull first so that a NULL stays null in the entity; with
        // offset 0 the three columns are read from 0, 1 and 2.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSiteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Siteinfo entity, long rowId) {
        // Gives the entity the id SQLite assigned, so from then on hasKey is true for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Siteinfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Siteinfo entity) {
        // True only once an id is set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
