// Stand-in for the Firestore FieldValue (minified c.e.d.r.k) of the LOCAL Firestore replacement;
// nested c_2 is the delete marker: a field given it is removed by an update.
package c.e.d.r;

public abstract class k {
    public static final class c_2 extends k {
    }
}
