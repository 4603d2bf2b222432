// Stand-in for the minified MutableLiveData (b.r.s).
package b.r;

public class s<T> extends androidx.lifecycle.MutableLiveData<T> {
    public s() {}

    public s(T initial) { super(initial); }
}
