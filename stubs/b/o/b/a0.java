// Stand-in for the minified FragmentManager (b.o.b.a0): the supertype of androidx.fragment.app.FragmentManager,
// which does the work. N() = getFragments, H(id) = findFragmentById.
package b.o.b;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class a0 {
    public abstract List<Fragment> N();

    public abstract Fragment H(int id);
}
