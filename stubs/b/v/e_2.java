// Stand-in for the ComputableLiveData inside androidx.paging.LivePagedListBuilder (minified b.v.e_2):
// b_4 is a LiveData of PagedList (b.v.g_2). While it is observed it builds a DataSource with the factory
// on the fetch executor, loads all of its rows, posts them as a PagedList, and does it again whenever
// that DataSource is invalidated.
package b.v;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class e_2<K, V> {
    public final LiveData<g_2<V>> b_4;

    private final PagedLiveData liveData = new PagedLiveData();
    private final Executor fetchExecutor;
    private final d_2.a_2<K, V> factory;
    private final g_2.b_2 config;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private volatile boolean active;
    private d_2<K, V> dataSource;
    private final Runnable refresh = this::refresh;
    private final Runnable onInvalidated = this::onDataSourceInvalidated;

    public e_2(Executor fetchExecutor, Object initialKey, d_2.a_2<K, V> factory, g_2.b_2 config,
               Executor notifyExecutor, Executor backgroundExecutor) {
        this.fetchExecutor = fetchExecutor;
        this.factory = factory;
        this.config = config;
        this.b_4 = liveData;
    }

    private final class PagedLiveData extends LiveData<g_2<V>> {
        @Override
        protected void onActive() {
            active = true;
            fetchExecutor.execute(refresh);
        }

        @Override
        protected void onInactive() {
            active = false;
        }

        void post(g_2<V> list) {
            postValue(list);
        }
    }

    private void onDataSourceInvalidated() {
        invalid.set(true);
        if (active) fetchExecutor.execute(refresh);
    }

    private void refresh() {
        boolean computed;
        do {
            computed = false;
            if (!computing.compareAndSet(false, true)) return;
            try {
                g_2<V> list = null;
                while (invalid.compareAndSet(true, false)) {
                    computed = true;
                    list = load();
                }
                if (computed) liveData.post(list);
            } finally {
                computing.set(false);
            }
        } while (computed && invalid.get());
    }

    private g_2<V> load() {
        if (dataSource != null) dataSource.removeInvalidatedCallback(onInvalidated);
        dataSource = factory.a();
        dataSource.addInvalidatedCallback(onInvalidated);
        if (dataSource.isInvalid()) invalid.set(true);
        List<V> items = dataSource.loadRange(0, dataSource.countItems());
        return new g_2<>(items, config);
    }
}
