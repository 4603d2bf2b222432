// Stand-in for the Play services TaskCompletionSource (minified c.e.b.b.h.i): a is the task that
// its owner completes with a.setResult / a.setException.
package c.e.b.b.h;

public class i<T> {
    public final h0<T> a = new h0<>();
}
