// Stand-in for androidx.arch.core.util.Function (b.c.a.c.a_2).
package b.c.a.c;

public interface a_2<I, O> {
    O a(I input);
}
