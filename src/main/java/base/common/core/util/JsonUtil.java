/*
 * Converts objects to and from JSON text with one shared Gson instance.
 */
package base.common.core.util;

import com.google.gson.Gson;

/** JSON through Gson. */
public class JsonUtil {

    /**
     * A Gson instance can be used from several threads at once, so this single static one serves
     * every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Null for null text. */
    public static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }
}
