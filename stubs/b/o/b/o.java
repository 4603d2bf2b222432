// Stand-in for the minified FragmentActivity (b.o.b.o): u() = getSupportFragmentManager.
package b.o.b;

import androidx.fragment.app.FragmentActivity;

public class o extends FragmentActivity {
    public a0 u() {
        return getSupportFragmentManager();
    }
}
