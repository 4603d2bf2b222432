// Stand-in for the Play services Continuation (minified c.e.b.b.h.b_2): a(task) is then(task).
package c.e.b.b.h;

public interface b_2 {
    Object a(h task) throws Exception;
}
