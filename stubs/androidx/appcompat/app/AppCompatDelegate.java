// Stand-in for androidx.appcompat.app.AppCompatDelegate: only its static set of live delegates, which
// the code reads and does not use.
package androidx.appcompat.app;

import java.lang.ref.WeakReference;

import androidx.collection.ArraySet;

public abstract class AppCompatDelegate {
    public static final ArraySet<WeakReference<AppCompatDelegate>> sActiveDelegates = new ArraySet<>();
}
