// Stand-in for EasyDB (com.easydblib), not served by Maven Central:
// the app's history database. The app never hands it a Context, so it takes the running
// Application from the platform (ActivityThread.currentApplication, by reflection).
package com.easydblib.helper;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easydblib.dao.DBDao;

import java.util.HashMap;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "easydb.db";

    private static DBHelper instance;

    private final Context context;
    private final Map<Class<?>, DBDao<?>> daos = new HashMap<>();

    private DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** The helper of the running application (a new one if the application changed). */
    public static synchronized DBHelper get() {
        Application application = currentApplication();
        if (instance == null || instance.context != application) {
            if (instance != null) {
                instance.close();
            }
            instance = new DBHelper(application);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                return application;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
        throw new IllegalStateException("no running application");
    }

    /** The access object of the table that stores {@code type}, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> DBDao<T> dao(Class<T> type) {
        DBDao<T> dao = (DBDao<T>) daos.get(type);
        if (dao == null) {
            dao = new DBDao<>(this, type);
            daos.put(type, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // each table is created by its DBDao on first use
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
