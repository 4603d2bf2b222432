// Stand-in for the Firestore Precondition (minified c.e.d.r.h0.r.k) of the LOCAL Firestore
// replacement: a(exists) requires the document to exist (or not) for a mutation to apply.
package c.e.d.r.h0.r;

public final class k {
    public final Boolean a;

    private k(Boolean exists) {
        this.a = exists;
    }

    public static k a(boolean exists) {
        return new k(exists);
    }
}
