package app.module.base.data;

/** The signed-in account's in-memory data, cleared when the account changes; the app keeps none. */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        // nothing to drop: no data is kept in memory
    }
}
