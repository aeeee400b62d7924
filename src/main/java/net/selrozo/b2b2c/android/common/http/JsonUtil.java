/*
 * Reads values out of JSON text for the rest of the app without throwing: every parse or
 * conversion failure becomes null, or 0 for the long and double readers. parse turns the text into
 * a tree. member picks a non-null key from an object, first re-parsing a value that is itself a
 * string of JSON. text turns the result into a string, so toString(json, "datas") on
 * {"datas":{"a":1}} gives {"a":1}. toBean maps either the whole text or one member onto a type
 * through the shared Gson, and getBaseData splits the envelope into its code and its datas text.
 */
package net.selrozo.b2b2c.android.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.bean.BaseData;

/**
 * JSON helpers over the server envelope {"code":200,"datas":{...}} (errors: {"code":400,"datas":{"error":"..."}}).
 * Members that hold objects are handed on as JSON text; a member that holds a string of JSON is read as that JSON.
 */
public class JsonUtil {
    /**
     * One Gson shared by every call in this class.
     */
    public static Gson gson = new Gson();

    private static JsonElement parse(String json) {
        if (json == null) return null;
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonElement member(JsonElement e, String key) {
        // Example: in {"datas":"{\"a\":1}"} the member datas is a string, so toString(json,
        // "datas", "a") re-parses it on the second member call and finds 1. A string that does not
        // hold an object ends as null.
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = parse(e.getAsString());
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = ((JsonObject) e).get(key);
        // An explicit JSON null is treated exactly like a missing key.
        return v == null || v.isJsonNull() ? null : v;
    }

    private static String text(JsonElement v) {
        if (v == null) return null;
        // Primitives come back without quotes, and numbers and booleans as their text, e.g. 200
        // becomes "200".
        if (v.isJsonPrimitive()) return v.getAsString();
        // Objects and arrays are serialised back to compact JSON text.
        return v.toString();
    }

    public static <T> T toBean(String json, Class<T> cls) {
        return toBean(json, (Type) cls);
    }

    public static <T> T toBean(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T toBean(String json, String key, Class<T> cls) {
        return toBean(json, key, (Type) cls);
    }

    public static <T> T toBean(String json, String key, Type type) {
        JsonElement v = member(parse(json), key);
        if (v == null) return null;
        try {
            // A member stored as a string of JSON, such as "[{...}]", is parsed as that JSON
            // rather than mapped as a plain string.
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) return gson.fromJson(v.getAsString(), type);
            return gson.fromJson(v, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The member as text (objects and arrays as JSON), or null. */
    public static String toString(String json, String key) {
        return text(member(parse(json), key));
    }

    /** The member key2 of the object in member key1, as text, or null. */
    public static String toString(String json, String key1, String key2) {
        return text(member(member(parse(json), key1), key2));
    }

    public static Integer toInteger(String json, String key) {
        JsonElement v = member(parse(json), key);
        try {
            // getAsInt reads a numeric string such as "12" as 12; text like "abc" throws and ends
            // as null.
            return v == null ? null : v.getAsInt();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static long toLong(String json, String key) {
        JsonElement v = member(parse(json), key);
        try {
            return v == null ? 0 : v.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double toDouble(String json, String key) {
        JsonElement v = member(parse(json), key);
        try {
            return v == null ? 0 : v.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static BaseData getBaseData(String json) {
        Integer code = toInteger(json, "code");
        // A missing or unreadable code becomes 0, and datas is passed on as text, or null when
        // absent.
        return new BaseData(code == null ? 0 : code, toString(json, "datas"));
    }
}
