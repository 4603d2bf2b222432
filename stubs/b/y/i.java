// Stand-in for androidx.room.RoomOpenHelper (minified b.y.i): the open-helper callback that runs the
// generated delegate (i.a_2). When the file is new: a (create tables), g (the tables must match the
// models, IllegalStateException if not), c. On every open: d. i.b_2 is the check's result.
package b.y;

public class i extends b.a0.a.c_2.Callback {
    private final a_2 delegate;

    public i(b.y.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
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
        b_2 result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("the new tables do not match the models: " + result.expectedFoundMsg);
        }
        delegate.c(db);
    }

    @Override
    public void onOpen(b.a0.a.b_2 db) {
        delegate.d(db);
    }
}
