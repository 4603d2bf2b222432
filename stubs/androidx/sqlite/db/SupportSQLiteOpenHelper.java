// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper: opens a database and runs a Callback on
// create and open.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {
    /** Opens the database on first use (running the callback) and returns it. */
    SupportSQLiteDatabase getWritableDatabase();

    /** Configuration: where the database lives and who is told when it is created or opened. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** What happens when the database file is created or opened. */
    abstract class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    /** Makes an open helper from a configuration (DatabaseConfiguration.sqliteOpenHelperFactory). */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
