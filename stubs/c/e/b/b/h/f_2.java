// Stand-in for the Play services OnSuccessListener (minified c.e.b.b.h.f_2): b(result) is onSuccess.
package c.e.b.b.h;

public interface f_2 {
    void b(Object result);
}
