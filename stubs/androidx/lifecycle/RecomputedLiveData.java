// Part of the LiveData replacement (no AndroidX class by this name): a LiveData whose value compute
// works out on executor when it gets its first active observer, and again after each invalidate()
// (at once while observed, else at the next activation). Room's query LiveData and the paged list
// LiveData are made of it.
package androidx.lifecycle;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RecomputedLiveData<T> extends LiveData<T> {
    private final Executor executor;
    private final Callable<T> compute;
    private volatile boolean stale = true;
    private volatile boolean active;

    public RecomputedLiveData(Executor executor, Callable<T> compute) {
        this.executor = executor;
        this.compute = compute;
    }

    /** The value is out of date. */
    public void invalidate() {
        stale = true;
        if (active) executor.execute(this::refresh);
    }

    @Override
    protected void onActive() {
        active = true;
        executor.execute(this::refresh);
    }

    @Override
    protected void onInactive() {
        active = false;
    }

    /** One at a time: an invalidate() during compute queues the next refresh, which computes again. */
    private synchronized void refresh() {
        if (!stale) return;
        stale = false;
        try {
            postValue(compute.call());
        } catch (Exception e) {
            throw new RuntimeException("the LiveData's query failed", e);
        }
    }
}
