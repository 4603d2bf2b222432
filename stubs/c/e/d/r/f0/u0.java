// Stand-in for the Firestore ParseAccumulator (minified c.e.d.r.f0.u0) of the LOCAL Firestore
// replacement: b collects the field paths an update touches, c_4 its field transforms (none here).
package c.e.d.r.f0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class u0 {
    public final x0 a;
    public final Set<c.e.d.r.h0.j> b = new HashSet<>();
    public final List<Object> c_4 = new ArrayList<>();

    public u0(x0 source) {
        this.a = source;
    }

    /** The root parse context. */
    public v0 a() {
        return new v0(this, new c.e.d.r.h0.j(new ArrayList<>()));
    }
}
