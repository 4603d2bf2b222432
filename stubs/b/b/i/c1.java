// Stand-in for the minified VectorEnabledTintResources (b.b.i.c1): a = compat vectors from resources
// enabled. The framework loads vector drawables itself, so the flag has nothing to switch.
package b.b.i;

public class c1 {
    public static boolean a;
}
