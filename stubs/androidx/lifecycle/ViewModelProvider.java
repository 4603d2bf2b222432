// Stand-in for androidx.lifecycle.ViewModelProvider, the real-named twin of b.r.d0.
package androidx.lifecycle;

public class ViewModelProvider extends b.r.d0 {
    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends b.r.c0> T get(Class<T> cls) {
        return a(cls);
    }
}
