/*
 * Converts between JSON strings, arbitrary objects and beans, maps or lists through Gson. A shared
 * Gson built in the static block serves the bean, map and string helpers, while the list helpers
 * build their own Gson per call. Some helpers catch parse failures and return null or whatever was
 * parsed so far; others let Gson's exceptions reach the caller.
 */
package com.k.letter.tool;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LG_PrashGsonUtil {
    public static Gson gson = null;

    static {
        if (null == gson) {
            gson = new Gson();
        }
    }

    /**
     * json 字符串转成 bean
     */
    public static <T> T obj2Bean(String jsonString, Class<T> cls) {
        T bean = null;
        if (gson != null) {
            // Malformed JSON is not caught here and reaches the caller as a Gson exception.
            bean = gson.fromJson(jsonString, cls);
        }
        return bean;
    }

    public static Map<String, Object> obj2Map(String jsonString) {
        Map<String, Object> valueMap = null;
        if (gson != null) {
            // Values typed as Object follow Gson's defaults: numbers become Double, nested objects
            // become maps, so {"a":1} yields a map from "a" to 1.0.
            valueMap = gson.fromJson(jsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        return valueMap;
    }

    public static <T> List<Map<String, T>> obj2ListMaps(String jsonString) {
        List<Map<String, T>> valueMaps = null;
        if (gson != null) {
            // Expects a JSON array of objects; each element becomes one map.
            valueMaps = gson.fromJson(jsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return valueMaps;
    }

    public static Map<String, Object> obj2Maps(String jsonString) {
        Map<String, Object> valueMap = null;
        if (gson != null) {
            // Same conversion as obj2Map, with the same Double rule for numbers.
            valueMap = gson.fromJson(jsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        return valueMap;
    }

    /**
     * json string 转成 list
     */
    public static <T> List<T> t2List(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        // Input that is not a JSON array makes getAsJsonArray throw, and nothing here catches it.
        JsonArray jsonArray = jsonParser.parse(jsonString).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(gson.fromJson(jsonElement, cls));
        }
        return list;
    }

    /**
     * json string 转成 list
     */
    public static <T> List<T> obj2List(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            // Any failure is caught, so elements parsed before it stay in the result. Example: if
            // the third element is malformed, the list holds the first two.
            JsonArray jsonArray = jsonParser.parse(jsonString).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                list.add(gson.fromJson(jsonElement, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T obj2Bean(Object object, Class<T> cls) {
        T bean = null;
        try {
            if (gson != null) {
                // Round-trips through JSON, so a Map with matching keys can become a bean.
                bean = gson.fromJson(obj2String(object), cls);
                if (null == bean) {
                    bean = gson.fromJson(object.toString(), cls);
                }
            }
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }
        try {
            if (null == bean && gson != null) {
                // Fallback for objects whose serialized form does not fit the bean. Example: a
                // String holding JSON serializes to a quoted string, which fails to parse as an
                // object; its toString is the raw JSON and parses here.
                bean = gson.fromJson(object.toString(), cls);
            }
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }
        return bean;
    }

    /**
     * 对象转成 json 字符串
     */
    public static String obj2String(Object object) {
        String gsonString = null;
        if (gson != null) {
            // Gson writes a null object as the text "null".
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> List<T> obj2List(Object object, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            // The object is serialized first, so a list of maps or beans can be read back as a
            // list of cls; a non-array result leaves the list empty.
            JsonArray jsonArray = jsonParser.parse(obj2String(object)).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                list.add(gson.fromJson(jsonElement, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
