// Stand-in for androidx.room.RoomOpenHelper (minified b.y.i): the open-helper callback that runs the
// generated delegate (i.a_2). On create: a (create tables), g (schema check, IllegalStateException if it
// fails), c. On open: the identity-hash check against room_master_table (or the schema check when that
// table is absent), then d. i.b_2 is the check's result.
package b.y;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class i extends b.a0.a.c_2.Callback {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public i(b.y.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /** RoomOpenHelper.Delegate */
    public abstract static class a_2 {
        private final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(b.a0.a.b_2 db);

        /** dropAllTables */
        public abstract void b(b.a0.a.b_2 db);

        /** onCreate */
        public abstract void c(b.a0.a.b_2 db);

        /** onOpen */
        public abstract void d(b.a0.a.b_2 db);

        /** onPostMigrate */
        public void e(b.a0.a.b_2 db) {
        }

        /** onPreMigrate */
        public void f(b.a0.a.b_2 db) {
        }

        /** onValidateSchema */
        public abstract b_2 g(b.a0.a.b_2 db);
    }

    /** ValidationResult */
    public static class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }

    @Override
    public void onCreate(b.a0.a.b_2 db) {
        delegate.a(db);
        checkSchema(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(b.a0.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(b.a0.a.b_2 db) {
        SQLiteDatabase sqlite = ((b.a0.a.f.a_2) db).c;
        boolean hasMaster;
        try (Cursor cursor = sqlite.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMaster = cursor.moveToFirst();
        }
        if (hasMaster) {
            String found = null;
            try (Cursor cursor = sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (cursor.moveToFirst()) found = cursor.getString(0);
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed "
                        + "schema but forgot to update the version number. Expected identity hash: "
                        + identityHash + ", found: " + found);
            }
        } else {
            checkSchema(db);
            sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')");
        }
        delegate.d(db);
    }

    private void checkSchema(b.a0.a.b_2 db) {
        b_2 result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }
}
