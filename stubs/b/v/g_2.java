// Stand-in for androidx.paging.PagedList (minified b.v.g_2): here every row is loaded up front, so it
// is the list of items (public field f, read with f.get(i)) with size(); h is the last item read.
// g_2.b_2 is PagedList.Config.
package b.v;

import java.util.List;

public class g_2<T> {
    /** The loaded items (PagedStorage). */
    public final List<T> f;
    /** The last item read (mLastItem). */
    public Object h;
    private final b_2 config;

    public g_2(List<T> items, b_2 config) {
        this.f = items;
        this.config = config;
    }

    public int size() {
        return f.size();
    }

    public b_2 getConfig() {
        return config;
    }

    /** PagedList.Config */
    public static class b_2 {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;
        public final int maxSize;

        public b_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.maxSize = maxSize;
        }
    }
}
