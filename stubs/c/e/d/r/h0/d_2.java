// Stand-in for the Firestore model Document (minified c.e.d.r.h0.d_2) of the LOCAL Firestore
// replacement: a key and its fields d.
package c.e.d.r.h0;

public final class d_2 {
    public final g_2 key;
    public final m d;

    public d_2(g_2 key, m d) {
        this.key = key;
        this.d = d;
    }
}
