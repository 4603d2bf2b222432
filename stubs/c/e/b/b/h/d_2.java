// Stand-in for the Play services OnCompleteListener (minified c.e.b.b.h.d_2): a(task) is onComplete.
package c.e.b.b.h;

public interface d_2 {
    void a(h task);
}
