// Stand-in for androidx.room.util.DBUtil: query runs a query and returns its Cursor;
// dropFtsSyncTriggers is the step before a migration, which this schema never needs.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    /** Before a migration: this schema has one version and no full-text tables, so nothing to do. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
    }
}
