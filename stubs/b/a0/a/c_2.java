// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (minified b.a0.a.c_2): opens a database and
// runs a Callback on create and open. b_2 is its Configuration.
package b.a0.a;

import android.content.Context;

public interface c_2 {
    /** Opens the database on first use (running the callback) and returns it. */
    b.a0.a.b_2 getWritableDatabase();

    /** Configuration: where the database lives and who is told when it is created or opened. */
    final class b_2 {
        public final Context context;
        public final String name;
        public final Callback callback;

        public b_2(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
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

        public abstract void onCreate(b.a0.a.b_2 db);

        public abstract void onOpen(b.a0.a.b_2 db);
    }

    /** Makes an open helper from a configuration (DatabaseConfiguration field a). */
    interface Factory {
        c_2 a(b_2 configuration);
    }
}
