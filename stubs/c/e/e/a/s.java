// Stand-in for the Firestore protobuf Value (minified c.e.e.a.s) of the LOCAL Firestore
// replacement: wraps one stored value a (String, Boolean, Long, Double, Date, map, list or null).
package c.e.e.a;

public final class s {
    public final Object a;

    public s(Object value) {
        this.a = value;
    }
}
