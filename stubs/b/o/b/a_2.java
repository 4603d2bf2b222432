// Stand-in for the minified BackStackRecord (b.o.b.a_2): the FragmentTransaction a FragmentManager hands
// out; c() is the minified commit().
package b.o.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a_2 extends FragmentTransaction {
    public a_2(a0 manager) {
        super((FragmentManager) manager);
    }

    /** commit. */
    public int c() {
        return commit();
    }
}
