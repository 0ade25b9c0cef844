/*
 * Maps between org.json values and plain Java objects by reflection. Reading goes from paserObjcet
 * to convert for each field, and convert calls back into paserObjcet for nested objects and into
 * paserArrayObject for lists, so the three recurse together. Writing goes from paserToString to
 * toJson, which recurses over collections, arrays, maps and bean fields. Both directions take
 * their field list from fields, and the single INSTANCE holds no state, so one parser serves every
 * caller.
 */
package com.ixlara.corelibrary.utils;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * JSON to beans and back by reflection: a JSON key fills the bean field of the same name
 * (superclass fields included); lists and nested beans are followed.
 */
public final class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    private JsonParser() {
    }

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    /**
     * Null for null input or a bean that cannot be made.
     */
    public <T> T paserObjcet(JSONObject json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor; setAccessible lets a private one work.
            // Any failure, such as a missing constructor or a value that field.set rejects, makes
            // the whole bean null.
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T bean = ctor.newInstance();
            for (Field field : fields(cls)) {
                String name = field.getName();
                // An absent key or a JSON null leaves the field at its constructor default, and so
                // does a value that convert cannot map.
                if (!json.has(name) || json.isNull(name)) {
                    continue;
                }
                Object value = convert(json.get(name), field.getType(), field.getGenericType());
                if (value != null) {
                    field.set(bean, value);
                }
            }
            return bean;
        } catch (Exception e) {
            Logger.e("JsonParser %s: %s", cls.getName(), e.toString());
            return null;
        }
    }

    /**
     * Null for empty or malformed text.
     */
    public <T> T paserObjcet(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return paserObjcet(new JSONObject(json), cls);
        } catch (JSONException e) {
            Logger.e("JsonParser %s: %s", cls.getName(), e.toString());
            return null;
        }
    }

    /**
     * Empty for null input; elements that cannot be read are left out.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> paserArrayObject(JSONArray array, Class<T> cls) {
        ArrayList<T> list = new ArrayList<T>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            // Each element is converted with cls as both its raw and its generic type. Elements
            // that give null are dropped, so later indices shift down.
            Object value = convert(array.opt(i), cls, cls);
            if (value != null) {
                list.add((T) value);
            }
        }
        return list;
    }

    /**
     * The JSON text of a bean, a list or array of them, or a map.
     */
    public String paserToString(Object obj) {
        // A null object gives the text "null", taken from JSONObject.NULL.
        return String.valueOf(toJson(obj));
    }

    private Object toJson(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (obj instanceof String || obj instanceof Number || obj instanceof Boolean
                || obj instanceof JSONObject || obj instanceof JSONArray) {
            return obj;
        }
        // Characters and enums become their toString text, which for an enum is its constant name
        // unless toString is overridden.
        if (obj instanceof Character || obj instanceof Enum) {
            return obj.toString();
        }
        if (obj instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) obj) {
                array.put(toJson(item));
            }
            return array;
        }
        if (obj.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < java.lang.reflect.Array.getLength(obj); i++) {
                array.put(toJson(java.lang.reflect.Array.get(obj, i)));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        try {
            // Map keys become text through String.valueOf, so key 7 becomes "7".
            if (obj instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                    json.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                }
                return json;
            }
            // If a subclass and a superclass both declare the same field name, the superclass
            // field comes later in fields, so its value overwrites the key.
            for (Field field : fields(obj.getClass())) {
                json.put(field.getName(), toJson(field.get(obj)));
            }
        } catch (Exception e) {
            // On an exception, the partly filled object is still returned.
            Logger.e("JsonParser toJson: %s", e.toString());
        }
        return json;
    }

    private Object convert(Object value, Class<?> type, Type generic) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            // Any JSON value can become text: the number 12 gives "12", and a nested object gives
            // its JSON text.
            return value.toString();
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed, so 3.9 becomes 3. Other values go through parseNumber, so
            // "3.7" also gives 3 and "abc" gives 0.
            return value instanceof Number ? ((Number) value).intValue() : (int) parseNumber(value);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : (long) parseNumber(value);
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : parseNumber(value);
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : (float) parseNumber(value);
        }
        if (type == short.class || type == Short.class) {
            return value instanceof Number ? ((Number) value).shortValue() : (short) parseNumber(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            // Strings read as true only for "true" in any case or "1". Numbers are true when their
            // int part is nonzero, so 0.5 is false.
            return "true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString());
        }
        if (type == JSONObject.class || type == JSONArray.class || type == Object.class) {
            // These targets keep the raw value only when it is already of that type, so an Object
            // field takes any value.
            return type.isInstance(value) ? value : null;
        }
        if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
            Class<?> item = Object.class;
            // The element class comes from the field's generic argument when that is a plain
            // class: List<String> gives String. A wildcard or a raw List gives Object, so the
            // elements stay raw JSON values.
            if (generic instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    item = (Class<?>) arg;
                }
            }
            return paserArrayObject((JSONArray) value, item);
        }
        // A JSON object fills any non-interface class by recursion. An abstract class fails on
        // construction and yields null.
        if (value instanceof JSONObject && !type.isPrimitive() && !type.isInterface()) {
            return paserObjcet((JSONObject) value, type);
        }
        // Everything else, such as enums, arrays, Maps or mismatched kinds, gives null and leaves
        // the field unset.
        return null;
    }

    private static double parseNumber(Object value) {
        try {
            // Whitespace around the number is trimmed; text that does not parse counts as 0.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<Field>();
        // Walks from cls up through its superclasses and stops before Object, so subclass fields
        // come first.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static, transient and synthetic fields are never read or written.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }
}
