// Stand-in for androidx.paging.DataSource, positional only: countItems() and loadRange(start, count)
// give the rows; invalidate() tells the callbacks that the data changed and this source is spent.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final List<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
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
