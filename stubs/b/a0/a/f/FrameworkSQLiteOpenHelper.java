// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: an android SQLiteOpenHelper on
// the Context's database path that hands each event to the configured Callback, with the platform
// database wrapped once as a b.a0.a.f.a_2.
package b.a0.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.a0.a.c_2;

public class FrameworkSQLiteOpenHelper implements c_2 {
    private final Helper helper;

    public FrameworkSQLiteOpenHelper(c_2.b_2 configuration) {
        helper = new Helper(configuration);
    }

    @Override
    public b.a0.a.b_2 getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final c_2.Callback callback;
        private a_2 wrapped;

        Helper(c_2.b_2 configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        synchronized a_2 wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.c != db) wrapped = new a_2(db);
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        /** The app's schema has one version: nothing to upgrade. */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
