// Stand-in for androidx.paging.PagedList: here every row is loaded up front, so it is the list of
// items (public field mStorage) with size(); mLastItem is the last item read.
package androidx.paging;

import java.util.List;

public class PagedList<T> {
    /** The loaded items (PagedStorage). */
    public final List<T> mStorage;
    /** The last item read. */
    public Object mLastItem;

    public PagedList(List<T> items) {
        this.mStorage = items;
    }

    public int size() {
        return mStorage.size();
    }

    /** Every row is loaded up front here, so there is nothing more to load near index. */
    public void loadAround(int index) {
    }

    /** Every row is loaded at once here, so the sizes are not used. */
    public static class Config {
        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
        }
    }
}
