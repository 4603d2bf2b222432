// Stand-in for the Firestore PatchMutation (minified c.e.d.r.h0.r.j) of the LOCAL Firestore
// replacement: document key a, values b, mask c (fields in c without a value in b are removed),
// precondition d and field transforms e; applied by c.e.d.r.f0.a0.
package c.e.d.r.h0.r;

import java.util.List;

public final class j {
    public final c.e.d.r.h0.g_2 a;
    public final c.e.d.r.h0.m b;
    public final c_2 c;
    public final k d;
    public final List<?> e;

    public j(c.e.d.r.h0.g_2 key, c.e.d.r.h0.m values, c_2 mask, k precondition, List<?> transforms) {
        this.a = key;
        this.b = values;
        this.c = mask;
        this.d = precondition;
        this.e = transforms;
    }
}
