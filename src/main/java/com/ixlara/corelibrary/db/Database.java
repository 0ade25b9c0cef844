/*
 * Maps plain Java beans to SQLite tables by reflection, with TableInfo supplying each class's
 * table name, id field and column fields. create() keeps one open instance per database file in a
 * static map. Every read or write first runs checkTable, which issues CREATE TABLE IF NOT EXISTS
 * once per table name and instance. Writes turn field values into ContentValues through values()
 * and put(). Reads build beans through a no-arg constructor and fill their fields from cursor
 * columns through read() and setNumber().
 */
package com.ixlara.corelibrary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlara.corelibrary.db.table.TableInfo;
import com.ixlara.corelibrary.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small ORM over one SQLite file: one table per bean class (see TableInfo), made on first use.
 * The where and order strings are SQL given by the callers and go in as written.
 */
public final class Database {
    /**
     * Keyed by the file's absolute path; only touched inside the synchronized static create
     * methods.
     */
    private static final Map<String, Database> OPEN = new HashMap<String, Database>();

    private final SQLiteDatabase db;
    private final Context app;
    /**
     * The version the file was opened with; create() reopens the file when asked for a higher one.
     */
    private final int version;
    private final boolean debug;
    /**
     * A synchronized set, so concurrent calls can add to it; a new instance starts empty and
     * checks each table once more.
     */
    private final Set<String> tables = Collections.synchronizedSet(new HashSet<String>());

    private Database(Context context, String dbName, boolean debug, int version, final DbUpgradeListener listener) {
        this.app = context.getApplicationContext();
        this.version = version;
        this.debug = debug;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made when a class is first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener an upgrade changes no tables, and only the helper's stored
                // version moves up.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }

            // Overridden because SQLiteOpenHelper's default onDowngrade throws, which would make
            // the open fail.
            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // an older caller opening a newer file keeps the file as it is
            }
        };
        // Opening here runs onCreate, onUpgrade or onDowngrade, whichever the file's stored
        // version calls for.
        db = helper.getWritableDatabase();
    }

    /**
     * The open Database of the file, or the file opened at the version it has.
     */
    public static synchronized Database create(Context context, String dbName) {
        Database database = OPEN.get(context.getDatabasePath(dbName).getAbsolutePath());
        // The same file, still open and with the same application context, is reused whatever
        // version or debug flag it was opened with.
        if (database != null && database.db.isOpen() && database.app == context.getApplicationContext()) {
            return database;
        }
        int fileVersion = 1;
        java.io.File file = context.getDatabasePath(dbName);
        if (file.exists()) {
            // The file is opened read-only just to read its stored version, then closed before the
            // real open.
            SQLiteDatabase peek = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // A fresh file stores 0, and SQLiteOpenHelper rejects versions below 1. A stored 3
            // opens at 3, so neither upgrade nor downgrade runs.
            fileVersion = Math.max(1, peek.getVersion());
            peek.close();
        }
        return create(context, dbName, false, fileVersion, null);
    }

    /**
     * One open Database per file and application; asking again with a higher version reopens it so
     * the upgrade runs.
     */
    public static synchronized Database create(Context context, String dbName, boolean debug, int version,
                                               DbUpgradeListener listener) {
        String key = context.getDatabasePath(dbName).getAbsolutePath();
        Database database = OPEN.get(key);
        // E.g. open at version 2 and asked for 3: the old connection is closed and the new helper
        // upgrades 2 to 3. Asking for 1 returns the instance at 2 unchanged.
        if (database == null || !database.db.isOpen() || database.app != context.getApplicationContext()
                || version > database.version) {
            if (database != null && database.db.isOpen()) {
                database.db.close();
            }
            database = new Database(context, dbName, debug, version, listener);
            OPEN.put(key, database);
        }
        return database;
    }

    public void save(Object bean) {
        // The table name comes from TableInfo; saveWithTableName lets the same class go into
        // another table.
        saveWithTableName(bean, TableInfo.get(bean.getClass()).getTableName());
    }

    /**
     * Inserts the bean into the given table; a numeric id of 0 is assigned by SQLite and written back.
     */
    public void saveWithTableName(Object bean, String table) {
        TableInfo info = TableInfo.get(bean.getClass());
        // Each table name is created on first use, so one class can back several tables.
        checkTable(info, table);
        ContentValues values = values(bean, info);
        try {
            Field id = info.getId();
            // An auto id that is null or 0 is left for SQLite to assign; any other id value is
            // inserted as given.
            boolean assign = info.isAutoId() && (id.get(bean) == null || ((Number) id.get(bean)).longValue() == 0);
            // values() writes only the column fields, so the id is added here when SQLite is not
            // assigning it.
            if (id != null && !assign) {
                put(values, id.getName(), id.get(bean));
            }
            log("insert into %s %s", table, values);
            // SQLite rejects an insert with no columns, so the first column's name is passed; if
            // every field is null, the row gets NULL in that column.
            String nullColumn = info.getColumns().isEmpty() ? null : info.getColumns().get(0).getName();
            long rowId = db.insert(table, nullColumn, values);
            // insert returns -1 on failure instead of throwing. Otherwise the row id equals the
            // INTEGER PRIMARY KEY, so the first row of an empty table writes 1 back into the bean.
            if (assign && rowId != -1) {
                setNumber(id, bean, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Updates the row with the bean's id (fields that are null are not written).
     */
    public void update(Object bean) {
        TableInfo info = TableInfo.get(bean.getClass());
        // Without an id field there is no row to address.
        if (info.getId() == null) {
            throw new IllegalArgumentException(bean.getClass().getName() + " has no id field");
        }
        checkTable(info, info.getTableName());
        try {
            Object id = info.getId().get(bean);
            log("update %s id=%s", info.getTableName(), id);
            // The id is bound as text, and SQLite applies the key column's INTEGER affinity to it,
            // so 7 still matches "7". When no row has that id nothing changes, and the returned
            // count is ignored.
            db.update(info.getTableName(), values(bean, info), info.getId().getName() + " = ?",
                    new String[]{String.valueOf(id)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Updates every row matching where with the bean's non-null values (its id is left alone).
     */
    public void update(Object bean, String where) {
        TableInfo info = TableInfo.get(bean.getClass());
        checkTable(info, info.getTableName());
        log("update %s where %s", info.getTableName(), where);
        // values() skips the id field and null fields, so matching rows keep their ids and the
        // columns of null fields.
        db.update(info.getTableName(), values(bean, info), where, null);
    }

    public void deleteAll(Class<?> cls) {
        TableInfo info = TableInfo.get(cls);
        checkTable(info, info.getTableName());
        // A null where clause deletes every row.
        db.delete(info.getTableName(), null, null);
    }

    public void deleteByWhere(Class<?> cls, String where) {
        TableInfo info = TableInfo.get(cls);
        checkTable(info, info.getTableName());
        log("delete from %s where %s", info.getTableName(), where);
        // where is concatenated as written; a null where becomes the text null, which matches no
        // row.
        db.execSQL("DELETE FROM " + info.getTableName() + " WHERE " + where);
    }

    public <T> List<T> findAll(Class<T> cls) {
        return query(cls, "SELECT * FROM " + TableInfo.get(cls).getTableName());
    }

    public <T> List<T> findAll(Class<T> cls, String orderBy) {
        return query(cls, "SELECT * FROM " + TableInfo.get(cls).getTableName() + " ORDER BY " + orderBy);
    }

    /**
     * where may go on with group by / order by, as the callers' SQL does.
     */
    public <T> List<T> findAllByWhere(Class<T> cls, String where) {
        return query(cls, "SELECT * FROM " + TableInfo.get(cls).getTableName() + " WHERE " + where);
    }

    public boolean checkDataExist(Class<?> cls) {
        return checkDataCount(cls) > 0;
    }

    public boolean checkDataExist(Class<?> cls, String where) {
        return count(TableInfo.get(cls), TableInfo.get(cls).getTableName(), where) > 0;
    }

    public int checkDataCount(Class<?> cls) {
        return (int) count(TableInfo.get(cls), TableInfo.get(cls).getTableName(), null);
    }

    public long checkDataCountWithTableName(Class<?> cls, String table, String where) {
        return count(TableInfo.get(cls), table, where);
    }

    private long count(TableInfo info, String table, String where) {
        checkTable(info, table);
        // A null where drops the WHERE clause, so all rows are counted.
        String sql = "SELECT COUNT(*) FROM " + table + (where == null ? "" : " WHERE " + where);
        log("%s", sql);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private <T> List<T> query(Class<T> cls, String sql) {
        TableInfo info = TableInfo.get(cls);
        // Creates the table first, so a query on a class never written returns an empty list
        // instead of failing.
        checkTable(info, info.getTableName());
        log("%s", sql);
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // Maps result column names to fields; a column with no field of the same name, such as
            // a GROUP BY expression, is skipped.
            Map<String, Field> byName = new HashMap<String, Field>();
            for (Field field : info.getColumns()) {
                byName.put(field.getName(), field);
            }
            if (info.getId() != null) {
                byName.put(info.getId().getName(), info.getId());
            }
            Constructor<T> ctor = cls.getDeclaredConstructor();
            // The no-arg constructor may be private; a class without one makes every query throw
            // IllegalStateException.
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = ctor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = byName.get(cursor.getColumnName(i));
                    // A NULL cell leaves the field at its constructor default.
                    if (field != null && !cursor.isNull(i)) {
                        read(cursor, i, field, bean);
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private void checkTable(TableInfo info, String table) {
        if (tables.contains(table)) {
            return;
        }
        // IF NOT EXISTS leaves an existing table as it is, so a field added to the class later
        // gets no column from here.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        boolean first = true;
        if (info.getId() != null) {
            // An auto id gets INTEGER PRIMARY KEY AUTOINCREMENT, any other id a TEXT key. E.g. an
            // auto id named id plus a column name gives "CREATE TABLE IF NOT EXISTS t (id INTEGER
            // PRIMARY KEY AUTOINCREMENT, name …)", with first deciding where commas go.
            sql.append(info.getId().getName()).append(info.isAutoId()
                    ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
            first = false;
        }
        for (Field field : info.getColumns()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(field.getName()).append(' ').append(TableInfo.sqlType(field.getType()));
            first = false;
        }
        sql.append(')');
        log("%s", sql);
        db.execSQL(sql.toString());
        tables.add(table);
    }

    /**
     * The bean's non-null column values (so an update leaves the columns of null fields alone).
     */
    private static ContentValues values(Object bean, TableInfo info) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : info.getColumns()) {
                Object value = field.get(bean);
                if (value != null) {
                    put(values, field.getName(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String name, Object value) {
        // Booleans become 1 or 0, Float and Double go in as doubles, other Numbers as long, and
        // anything else by toString(), e.g. the Character 'x' as "x".
        if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    private static void read(Cursor cursor, int i, Field field, Object bean) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(bean, cursor.getString(i));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(i);
            // An empty string leaves the char field unset.
            if (s.length() > 0) {
                field.set(bean, s.charAt(0));
            }
        } else if (type == boolean.class || type == Boolean.class) {
            // Any non-zero integer reads as true, which matches the 1 or 0 written by put().
            field.set(bean, cursor.getInt(i) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(bean, cursor.getDouble(i));
        } else if (type == float.class || type == Float.class) {
            field.set(bean, cursor.getFloat(i));
        } else {
            // Every other field type, long and int included, goes through getLong and setNumber.
            setNumber(field, bean, cursor.getLong(i));
        }
    }

    /**
     * Shared by read() and the auto-id write-back in saveWithTableName.
     */
    private static void setNumber(Field field, Object bean, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(bean, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(bean, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            // Narrowing keeps the low bits, so 300 stored in a byte field reads back as 44.
            field.set(bean, (byte) value);
        } else {
            field.set(bean, value);
        }
    }

    private void log(String fmt, Object... args) {
        // Only an instance opened with debug true logs; the two-argument create always passes
        // false.
        if (debug) {
            Logger.i(fmt, args);
        }
    }
}
