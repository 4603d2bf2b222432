// Stand-in for androidx.lifecycle.MediatorLiveData: follows other LiveData while it is observed. A
// source may be added while the others are being followed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Observer<?>> sources = new LinkedHashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        // Adding a source again with another observer is ignored here; AndroidX throws
        // IllegalArgumentException.
        if (sources.containsKey(source)) return;
        sources.put(source, onChanged);
        if (hasActiveObservers()) source.observeForever(onChanged);
    }

    @SuppressWarnings("unchecked")
    public <S> void removeSource(LiveData<S> source) {
        Observer<? super S> observer = (Observer<? super S>) sources.remove(source);
        if (observer != null) source.removeObserver(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onActive() {
        for (Map.Entry<LiveData<?>, Observer<?>> entry : new ArrayList<>(sources.entrySet())) ((LiveData) entry.getKey()).observeForever((Observer) entry.getValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, Observer<?>> entry : new ArrayList<>(sources.entrySet())) ((LiveData) entry.getKey()).removeObserver((Observer) entry.getValue());
    }
}
