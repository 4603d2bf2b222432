// Stand-in for androidx.lifecycle.ViewModelStoreOwner; o() is the minified getViewModelStore().
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    b.r.e0 o();
}
