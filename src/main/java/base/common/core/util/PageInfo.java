package base.common.core.util;

/** The page to load next; on the first page a load replaces the list. */
public class PageInfo {

    private static final int FIRST = 1;
    private int page = FIRST;

    public int getPage() {
        return page;
    }

    public boolean isRefresh() {
        return page == FIRST;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST;
    }
}
