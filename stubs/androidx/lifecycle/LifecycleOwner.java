// Stand-in for androidx.lifecycle.LifecycleOwner: anything with a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
