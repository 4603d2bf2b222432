// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: wraps the platform database
// (public field mDelegate).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase c) {
        this.mDelegate = c;
    }
}
