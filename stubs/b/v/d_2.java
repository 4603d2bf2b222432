// Stand-in for androidx.paging.DataSource (minified b.v.d_2), positional only: countItems() and
// loadRange(start, count) give the rows; invalidate() tells the callbacks that the data changed and
// this source is spent. d_2.a_2 is DataSource.Factory (a() = create).
package b.v;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class d_2<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final List<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    /** DataSource.Factory */
    public abstract static class a_2<K, V> {
        /** create */
        public abstract d_2<K, V> a();
    }

    public abstract int countItems();

    public abstract List<V> loadRange(int startPosition, int loadCount);

    public void addInvalidatedCallback(Runnable callback) {
        invalidatedCallbacks.add(callback);
    }

    public void removeInvalidatedCallback(Runnable callback) {
        invalidatedCallbacks.remove(callback);
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (Runnable callback : invalidatedCallbacks) callback.run();
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }
}
