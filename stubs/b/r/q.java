// Stand-in for the minified MediatorLiveData (b.r.q): follows other LiveData while it is observed. A
// source may be added while the others are being followed.
package b.r;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class q<T> extends androidx.lifecycle.MutableLiveData<T> {
    private final Map<LiveData<?>, t<?>> sources = new LinkedHashMap<>();

    /** addSource */
    public <S> void m(LiveData<S> source, t<? super S> onChanged) {
        if (sources.containsKey(source)) return;
        sources.put(source, onChanged);
        if (hasActiveObservers()) source.observeForever(onChanged);
    }

    @SuppressWarnings("unchecked")
    public <S> void removeSource(LiveData<S> source) {
        t<? super S> observer = (t<? super S>) sources.remove(source);
        if (observer != null) source.removeObserver(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onActive() {
        for (Map.Entry<LiveData<?>, t<?>> entry : new ArrayList<>(sources.entrySet())) ((LiveData) entry.getKey()).observeForever((t) entry.getValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, t<?>> entry : new ArrayList<>(sources.entrySet())) ((LiveData) entry.getKey()).removeObserver((t) entry.getValue());
    }
}
