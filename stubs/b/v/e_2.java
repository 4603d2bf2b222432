// Stand-in for the ComputableLiveData inside androidx.paging.LivePagedListBuilder (minified b.v.e_2):
// b_4 is a LiveData of PagedList (b.v.g_2), a RecomputedLiveData that builds a DataSource with the
// factory on the fetch executor, loads all of its rows, and does it again whenever that DataSource is
// invalidated.
package b.v;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.RecomputedLiveData;

import java.util.List;
import java.util.concurrent.Executor;

public class e_2<K, V> {
    public final LiveData<g_2<V>> b_4;

    private final RecomputedLiveData<g_2<V>> liveData;
    private final d_2.a_2<K, V> factory;
    private final Runnable onInvalidated;
    private d_2<K, V> dataSource;

    public e_2(Executor fetchExecutor, Object initialKey, d_2.a_2<K, V> factory, g_2.b_2 config,
               Executor notifyExecutor, Executor backgroundExecutor) {
        this.factory = factory;
        this.liveData = new RecomputedLiveData<>(fetchExecutor, this::load);
        this.onInvalidated = liveData::invalidate;
        this.b_4 = liveData;
    }

    private g_2<V> load() {
        if (dataSource != null) dataSource.removeInvalidatedCallback(onInvalidated);
        dataSource = factory.a();
        dataSource.addInvalidatedCallback(onInvalidated);
        if (dataSource.isInvalid()) liveData.invalidate();
        List<V> items = dataSource.loadRange(0, dataSource.countItems());
        return new g_2<>(items);
    }
}
