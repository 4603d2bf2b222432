// Stand-in for the minified androidx.lifecycle.Observer (b.r.t): a(value) is onChanged.
package b.r;

public interface t<T> {
    void a(T value);
}
