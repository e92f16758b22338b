package com.fendara.heartoflistening.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.zhitengda.gen.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given DAOs' tables across a schema change: each existing table is copied
 * to a temporary table, the schema is dropped and created anew, and the columns that the old and
 * the new table share are copied back. Columns that are new stay empty; dropped ones are lost.
 * The schema is rebuilt whole (DaoMaster), so every DAO of the schema should be passed.
 */
public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";
    private static MigrationHelper instance;

    private MigrationHelper() {
    }

    public static synchronized MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            String table = config.tablename;
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            if (tableExists(db, table)) {
                db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
            }
        }
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        for (DaoConfig config : configs) {
            String table = config.tablename;
            String temp = table + TEMP_SUFFIX;
            List<String> oldColumns = columnsOf(db, temp);
            if (oldColumns == null) {
                continue;
            }
            List<String> common = new ArrayList<>();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add(quote(column));
                }
            }
            if (!common.isEmpty()) {
                String columns = TextUtils.join(",", common);
                db.execSQL("INSERT INTO " + quote(table) + " (" + columns + ") SELECT " + columns
                        + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** The column names of a table, or null when there is no such table. */
    private static List<String> columnsOf(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_temp_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                return null;
            }
        } finally {
            cursor.close();
        }
        cursor = db.rawQuery("SELECT * FROM " + quote(table) + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
