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

    public g_2(List<T> items) {
        this.f = items;
    }

    public int size() {
        return f.size();
    }

    /** loadAround: every row is loaded up front here, so there is nothing more to load near index. */
    public void loadAround(int index) {
    }

    /** PagedList.Config: every row is loaded at once here, so the sizes are not used. */
    public static class b_2 {
        public b_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
        }
    }
}
