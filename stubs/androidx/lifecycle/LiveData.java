// Stand-in for androidx.lifecycle.LiveData: a value that observers receive on the main thread while
// their owner is started.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NO_VALUE_YET = new Object();
    private Object value = NO_VALUE_YET;
    private int version;
    private int watchingCount;
    private final Map<androidx.lifecycle.Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private static Handler mainHandler;

    public LiveData() {}

    public LiveData(T initial) {
        value = initial;
        version = 1;
    }

    private class Wrapper implements Lifecycle.Observer {
        final LifecycleOwner owner;
        final androidx.lifecycle.Observer<? super T> observer;
        boolean active;
        int versionSeen;

        Wrapper(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean ownerStarted() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(ownerStarted());
        }

        void setActive(boolean newActive) {
            if (active == newActive) return;
            active = newActive;
            watchingCount += active ? 1 : -1;
            if (active && watchingCount == 1) onActive();
            if (!active && watchingCount == 0) onInactive();
            if (active) dispatch(this);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Wrapper wrapper) {
        if (!wrapper.active || value == NO_VALUE_YET || wrapper.versionSeen >= version) return;
        wrapper.versionSeen = version;
        wrapper.observer.onChanged((T) value);
    }

    public void observe(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // An observer that is already added is ignored here even when the owner differs, where
        // AndroidX throws IllegalArgumentException.
        if (observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
        wrapper.setActive(wrapper.ownerStarted());
    }

    public void observeForever(androidx.lifecycle.Observer<? super T> observer) {
        if (observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(null, observer);
        observers.put(observer, wrapper);
        wrapper.setActive(true);
    }

    public void removeObserver(androidx.lifecycle.Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper == null) return;
        if (wrapper.owner != null) wrapper.owner.getLifecycle().removeObserver(wrapper);
        wrapper.setActive(false);
    }

    protected void setValue(T newValue) {
        // No main-thread check here, unlike AndroidX, whose setValue throws IllegalStateException
        // off the main thread.
        value = newValue;
        version++;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) dispatch(wrapper);
    }

    protected void postValue(T newValue) {
        synchronized (LiveData.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        // Each post is delivered, where AndroidX merges posts made before the first runs and
        // delivers only the last value.
        mainHandler.post(() -> setValue(newValue));
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NO_VALUE_YET ? null : (T) value;
    }

    public boolean hasActiveObservers() {
        return watchingCount > 0;
    }

    protected void onActive() {}

    protected void onInactive() {}
}
