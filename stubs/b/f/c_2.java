// Stand-in for the minified androidx.collection.ArraySet (b.f.c_2): a plain set.
package b.f;

import java.util.LinkedHashSet;

public class c_2<E> extends LinkedHashSet<E> {
}
