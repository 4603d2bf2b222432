// Stand-in for the minified ViewModelStore (b.r.e0): the models of one owner, by key.
package b.r;

import java.util.HashMap;

public class e0 {
    public final HashMap<String, c0> a = new HashMap<>();

    public void clear() {
        for (c0 model : a.values()) model.a();
        a.clear();
    }
}
