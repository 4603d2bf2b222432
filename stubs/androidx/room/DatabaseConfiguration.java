// Stand-in for androidx.room.DatabaseConfiguration: the open-helper factory, the Context and the
// database name.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;

    public DatabaseConfiguration(SupportSQLiteOpenHelper.Factory a, Context b, String c) {
        this.sqliteOpenHelperFactory = a;
        this.context = b;
        this.name = c;
    }
}
