// Stand-in for androidx.room.util.DBUtil (minified b.y.q.b_2): b runs a query and returns its Cursor;
// a is the step before a migration, which this schema never needs.
package b.y.q;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class b_2 {
    private b_2() {
    }

    public static Cursor b(b.y.h db, b.y.j query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    /** Before a migration: this schema has one version and no full-text tables, so nothing to do. */
    public static void a(b.a0.a.b_2 db) {
    }
}
