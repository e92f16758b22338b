// Stand-in for EasyDB (com.easydblib), not served by Maven Central:
// one table per bean class, named after the class, with a column per plain field (strings,
// numbers, booleans; other fields are not stored). Beans are rebuilt through their no-argument
// constructor.
package com.easydblib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.easydblib.info.OrderInfo;
import com.easydblib.info.WhereInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DBDao<T> {

    private static final String TAG = "DBDao";

    private final SQLiteOpenHelper helper;
    private final Class<T> type;
    private final String table;
    private final List<Field> fields = new ArrayList<>();

    public DBDao(SQLiteOpenHelper helper, Class<T> type) {
        this.helper = helper;
        this.type = type;
        this.table = WhereInfo.quote(type.getSimpleName());
        StringBuilder columns = new StringBuilder();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                String sqlType = sqlType(field.getType());
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType == null || hasColumn(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                columns.append(columns.length() > 0 ? ", " : "")
                        .append(WhereInfo.quote(field.getName())).append(' ').append(sqlType);
            }
        }
        db().execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }

    private boolean hasColumn(String name) {
        for (Field field : fields) {
            if (field.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static String sqlType(Class<?> c) {
        if (c == String.class) {
            return "TEXT";
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class || c == byte.class || c == Byte.class
                || c == boolean.class || c == Boolean.class) {
            return "INTEGER";
        }
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) {
            return "REAL";
        }
        return null;
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** Inserts {@code bean} as a new row; answers its row id, or -1 when it failed. */
    public long add(T bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                put(values, field.getName(), field.get(bean));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db().insert(table, null, values);
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    /** Deletes the rows {@code where} matches; answers how many. */
    public int delete(WhereInfo where) {
        return db().delete(table, where.getSelection(), where.getSelectionArgs());
    }

    public boolean isExist(WhereInfo where) {
        return DatabaseUtils.queryNumEntries(db(), table, where.getSelection(), where.getSelectionArgs()) > 0;
    }

    public List<T> queryAll() {
        return query(null);
    }

    public List<T> queryAll(OrderInfo order) {
        return query(order.getOrderBy());
    }

    /** Deletes every row; answers how many. */
    public int clearTable() {
        return db().delete(table, "1", null);
    }

    /**
     * Runs {@code callable} in one transaction. If it throws, its changes are rolled back, the
     * error is logged and null is answered.
     */
    public <R> R callInTransaction(Callable<R> callable) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            R result = callable.call();
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            Log.e(TAG, "transaction on " + table + " rolled back", e);
            return null;
        } finally {
            db.endTransaction();
        }
    }

    private List<T> query(String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(table, null, null, null, null, null, orderBy)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(cursor, index, field, bean);
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        return list;
    }

    private static void read(Cursor cursor, int index, Field field, Object bean) throws IllegalAccessException {
        Class<?> c = field.getType();
        if (cursor.isNull(index)) {
            if (!c.isPrimitive()) {
                field.set(bean, null);
            }
        } else if (c == String.class) {
            field.set(bean, cursor.getString(index));
        } else if (c == int.class || c == Integer.class) {
            field.set(bean, cursor.getInt(index));
        } else if (c == long.class || c == Long.class) {
            field.set(bean, cursor.getLong(index));
        } else if (c == short.class || c == Short.class) {
            field.set(bean, cursor.getShort(index));
        } else if (c == byte.class || c == Byte.class) {
            field.set(bean, (byte) cursor.getInt(index));
        } else if (c == boolean.class || c == Boolean.class) {
            field.set(bean, cursor.getInt(index) != 0);
        } else if (c == double.class || c == Double.class) {
            field.set(bean, cursor.getDouble(index));
        } else {
            field.set(bean, cursor.getFloat(index));
        }
    }
}
