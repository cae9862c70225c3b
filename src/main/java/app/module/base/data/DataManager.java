package app.module.base.data;

import java.util.HashMap;
import java.util.Map;

/** In-memory data kept for the signed-in account; cleared when the account changes. */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();
    private final Map<String, Object> cache = new HashMap<>();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        cache.clear();
    }
}
