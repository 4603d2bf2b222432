// Stand-in for the Play services OnFailureListener (minified c.e.b.b.h.e_2): e(exception) is onFailure.
package c.e.b.b.h;

public interface e_2 {
    void e(Exception exception);
}
