package com.zhitengda.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version {@value #SCHEMA_VERSION}): knows the DAOs LoginBeanDao and
 * SiteinfoDao, creates and drops their tables, and opens sessions on a database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of every DAO of the schema. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LoginBeanDao.createTable(db, ifNotExists);
        SiteinfoDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of every DAO of the schema. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LoginBeanDao.dropTable(db, ifExists);
        SiteinfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(SiteinfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database at the schema version and creates all tables on first creation.
     * Subclasses decide what an upgrade does.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
