// Stand-in for the ComputableLiveData that androidx.paging.LivePagedListBuilder makes (an anonymous
// class in AndroidX): mLiveData is a LiveData of PagedList, a RecomputedLiveData that builds a
// DataSource with the factory on the fetch executor, loads all of its rows, and does it again whenever
// that DataSource is invalidated.
package androidx.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.RecomputedLiveData;

import java.util.List;
import java.util.concurrent.Executor;

public class LivePagedList<K, V> {
    public final LiveData<PagedList<V>> mLiveData;

    private final RecomputedLiveData<PagedList<V>> liveData;
    private final DataSource.Factory<K, V> factory;
    private final Runnable onInvalidated;
    private DataSource<K, V> dataSource;

    public LivePagedList(Executor fetchExecutor, Object initialKey, DataSource.Factory<K, V> factory, PagedList.Config config,
               Executor notifyExecutor, Executor backgroundExecutor) {
        this.factory = factory;
        this.liveData = new RecomputedLiveData<>(fetchExecutor, this::load);
        this.onInvalidated = liveData::invalidate;
        this.mLiveData = liveData;
    }

    private PagedList<V> load() {
        if (dataSource != null) dataSource.removeInvalidatedCallback(onInvalidated);
        dataSource = factory.create();
        dataSource.addInvalidatedCallback(onInvalidated);
        if (dataSource.isInvalid()) liveData.invalidate();
        List<V> items = dataSource.loadRange(0, dataSource.countItems());
        return new PagedList<>(items);
    }
}
