// Stand-in for the Firestore Util helper (minified c.e.d.r.k0.u): a compares Comparables; b is the
// continuation that turns a task into a Void task, failing with the same exception.
package c.e.d.r.k0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Comparator;

public final class u {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator a = (x, y) -> ((Comparable) x).compareTo(y);

    public static final Continuation b = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private u() {
    }
}
