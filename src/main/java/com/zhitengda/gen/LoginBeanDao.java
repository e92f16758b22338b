/*
 * Maps LoginBean objects to the LOGIN_BEAN table for greenDAO. DaoMaster calls the static
 * createTable and dropTable. The framework calls bindValues to write an entity into a statement's
 * parameters, readEntity to build one from a cursor row, and updateKeyAfterInsert to copy the new
 * row id back. The Properties ordinals, the bind indexes and the cursor offsets all use the order
 * _id, UID, TOKEN, and they must change together.
 */
package com.zhitengda.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendara.heartoflistening.bean.LoginBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_BEAN": LoginBean rows keyed by "_id", with the text columns UID and
 * TOKEN.
 */
public class LoginBeanDao extends AbstractDao<LoginBean, Long> {

    public static final String TABLENAME = "LOGIN_BEAN";

    /**
     * The properties of LoginBean, read by DaoConfig to map them to columns.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; each ordinal is that column's position when reading
         * and binding.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, String.class, "uid", false, "UID");
        public static final Property Token = new Property(2, String.class, "token", false, "TOKEN");
    }

    public LoginBeanDao(DaoConfig config) {
        super(config);
    }

    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so a row inserted without an id gets a
        // new one.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,"
                + "\"UID\" TEXT,"
                + "\"TOKEN\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginBean entity) {
        // A statement is reused from one entity to the next, so its old bindings are cleared
        // first. A null field is then left unbound and is written as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, so each is its property's ordinal plus one.
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginBean entity) {
        // Same binding for the platform statement type; keep it in step with the method above.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LoginBean readEntity(Cursor cursor, int offset) {
        LoginBean entity = new LoginBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginBean entity, int offset) {
        // offset is where this entity's columns start in the cursor; e.g. with offset 3, _id is
        // read from column 3, UID from 4 and TOKEN from 5.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginBean entity, long rowId) {
        // The row id from the insert is written into the entity, so later updates and deletes of
        // that entity find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LoginBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets a loaded LoginBean be changed and written back with update.
        return true;
    }
}
