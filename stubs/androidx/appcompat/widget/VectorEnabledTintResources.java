// Stand-in for androidx.appcompat.widget.VectorEnabledTintResources: whether compat vectors from
// resources are enabled. The framework loads vector drawables itself, so the flag has nothing to switch.
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    public static boolean sCompatVectorFromResourcesEnabled;
}
