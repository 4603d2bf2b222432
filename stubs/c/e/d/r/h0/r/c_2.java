// Stand-in for the Firestore FieldMask (minified c.e.d.r.h0.r.c_2) of the LOCAL Firestore
// replacement: the field paths an update writes or removes.
package c.e.d.r.h0.r;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public final Set<c.e.d.r.h0.j> a;

    public c_2(Set<c.e.d.r.h0.j> paths) {
        this.a = Collections.unmodifiableSet(new HashSet<>(paths));
    }
}
