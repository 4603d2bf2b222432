// Stand-in for a Play services tasks internal int constant, read and ignored by the inlined
// addOnCompleteListener. It keeps its minified name (c.e.b.b.h.i0): its use does not tell what it is.
package c.e.b.b.h;

public final class i0 {
    public static int a = 0;

    private i0() {
    }
}
