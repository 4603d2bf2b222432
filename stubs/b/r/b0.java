// Stand-in for the observer inside Transformations.switchMap (b.r.b0): each new input maps to a
// LiveData that the mediator then follows in place of the previous one.
package b.r;

import androidx.lifecycle.LiveData;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b0 implements t {
    private final b.c.a.c.a_2 mapper;
    private final q mediator;
    private LiveData source;

    public b0(b.c.a.c.a_2 mapper, q mediator) {
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public void a(Object value) {
        LiveData next = (LiveData) mapper.a(value);
        if (next == source) return;
        if (source != null) mediator.removeSource(source);
        source = next;
        if (source != null) mediator.m(source, v -> mediator.setValue(v));
    }
}
