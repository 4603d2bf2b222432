// Stand-in for androidx.collection.ArraySet: a plain set.
package androidx.collection;

import java.util.LinkedHashSet;

public class ArraySet<E> extends LinkedHashSet<E> {
}
