// Stand-in for the minified AppCompatDelegate (b.b.c.n): only its static set of live delegates (c_4),
// which the code reads and does not use.
package b.b.c;

import java.lang.ref.WeakReference;

public abstract class n {
    public static final b.f.c_2<WeakReference<n>> c_4 = new b.f.c_2<>();
}
