// Stand-in for androidx.room.util.DBUtil under its real name; query() is b.y.q.b_2.b.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(b.y.h db, b.y.j query, boolean maybeCopy, CancellationSignal signal) {
        return b.y.q.b_2.b(db, query, maybeCopy, signal);
    }
}
