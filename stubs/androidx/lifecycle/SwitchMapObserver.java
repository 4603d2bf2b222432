// Stand-in for the observer that Transformations.switchMap adds to its MediatorLiveData (an
// anonymous class in AndroidX): each new input maps to a LiveData that the mediator then follows in
// place of the previous one.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SwitchMapObserver implements Observer {
    private final Function mapper;
    private final MediatorLiveData mediator;
    private LiveData source;

    public SwitchMapObserver(Function mapper, MediatorLiveData mediator) {
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        LiveData next = (LiveData) mapper.apply(value);
        if (next == source) return;
        if (source != null) mediator.removeSource(source);
        source = next;
        if (source != null) mediator.addSource(source, v -> mediator.setValue(v));
    }
}
