// Stand-in for a Play services tasks internal int constant (minified c.e.b.b.h.i0), read and ignored
// by the inlined addOnCompleteListener.
package c.e.b.b.h;

public final class i0 {
    public static int a = 0;

    private i0() {
    }
}
