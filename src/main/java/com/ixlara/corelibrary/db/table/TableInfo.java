/*
 * Works out by reflection how a bean class maps to an SQLite table, and caches the result per
 * class. The constructor walks the class and its superclasses and keeps the instance fields whose
 * type sqlType can store. It makes those fields accessible and sets aside the first field named id
 * as the key. get is the only way to obtain an instance, and isAutoId reuses sqlType to decide
 * whether the key is an integer type.
 */
package com.ixlara.corelibrary.db.table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table of a bean class: its name (the class name with '_' for '.' and '$'), its columns (the
 * non-static fields of a simple type, superclass fields included) and its key (the field "id").
 */
public final class TableInfo {
    /**
     * Guarded by the synchronized get, so each class is inspected only once.
     */
    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<Class<?>, TableInfo>();

    private final String tableName;
    private final List<Field> columns;
    private final Field id;

    private TableInfo(Class<?> cls) {
        // For example, a nested class a.b.Outer$Inner gives the table name a_b_Outer_Inner.
        tableName = cls.getName().replace('.', '_').replace('$', '_');
        List<Field> list = new ArrayList<Field>();
        Field key = null;
        // The walk starts at the class itself, so a subclass's fields come before its
        // superclass's, and a subclass field named id wins over an inherited one.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static, transient and compiler-made fields are never columns, and neither is any
                // type sqlType returns null for, such as a Date or an array.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                // Lets private fields be read and written later.
                field.setAccessible(true);
                if (field.getName().equals("id") && key == null) {
                    key = field;
                } else {
                    list.add(field);
                }
            }
        }
        columns = Collections.unmodifiableList(list);
        id = key;
    }

    public static synchronized TableInfo get(Class<?> cls) {
        TableInfo info = CACHE.get(cls);
        if (info == null) {
            info = new TableInfo(cls);
            CACHE.put(cls, info);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * The columns except the key.
     */
    public List<Field> getColumns() {
        return columns;
    }

    /**
     * The key field, or null when the class has no field named id.
     */
    public Field getId() {
        return id;
    }

    /**
     * True when the key is a number that SQLite assigns on insert.
     */
    public boolean isAutoId() {
        // Any type that sqlType maps to INTEGER counts here, boolean included; a String id is not
        // auto-assigned.
        return id != null && "INTEGER".equals(sqlType(id.getType()));
    }

    /**
     * INTEGER, REAL or TEXT, or null for a type that is not stored.
     */
    public static String sqlType(Class<?> type) {
        // A boolean is stored as INTEGER and a char as TEXT; every other class returns null, and
        // the constructor skips it.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }
}
