// Stand-in for androidx.room.RoomDatabase (minified b.y.h): a database on android.database.sqlite,
// opened lazily through the open helper from f(config). Transactions nest (SQLiteDatabase's own
// nesting); the tables written are collected per thread and, when the outermost transaction ends (or
// right away for a write outside any transaction), the invalidation tracker e is told of them.
// Minified members (b, c, l, g) delegate to the real names.
package b.y;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

public abstract class h {
    /** mDatabase: set by the generated open callback once the database is open. */
    public volatile b.a0.a.b_2 a;
    /** The invalidation tracker. */
    public g_2 e;
    /** Callbacks told when the database opens (may be null). */
    public List<b_2> h_3;
    /** The executor background queries run on. */
    public Executor b_4;

    private b.a0.a.c_2 openHelper;
    private final ThreadLocal<Set<String>> pendingWrites = ThreadLocal.withInitial(HashSet::new);

    /** RoomDatabase.Callback: a(db) is onOpen. */
    public abstract static class b_2 {
        public void a(b.a0.a.b_2 db) {
        }
    }

    /** createInvalidationTracker */
    public abstract g_2 e();

    /** createOpenHelper */
    public abstract b.a0.a.c_2 f(a_2 configuration);

    /** Called once by the builder. */
    public void init(a_2 configuration, Executor queryExecutor) {
        e = e();
        openHelper = f(configuration);
        h_3 = new ArrayList<>();
        b_4 = queryExecutor;
    }

    /** internalInitInvalidationTracker: the tracker here is told of writes directly, so nothing to set up. */
    public void i(b.a0.a.b_2 db) {
    }

    /** The open platform database (opening it, and running the open callback, on first use). */
    public SQLiteDatabase sqliteDatabase() {
        return ((b.a0.a.f.a_2) openHelper.getWritableDatabase()).c;
    }

    /** Runs a query with its typed arguments. */
    public Cursor query(j query, CancellationSignal signal) {
        return sqliteDatabase().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), null, null, signal);
    }

    /** Compiles a writing statement whose executions report the table they write (null: unknown). */
    public b.a0.a.f.f_2 compileStatement(String sql) {
        String table = m.writtenTable(sql);
        return new b.a0.a.f.f_2(sqliteDatabase().compileStatement(sql), () -> onTableWritten(table));
    }

    /** Notes a write to table (null means any table): reported now, or when the outermost transaction ends. */
    public void onTableWritten(String table) {
        if (sqliteDatabase().inTransaction()) {
            pendingWrites.get().add(table == null ? "*" : table);
        } else {
            e.notifyTablesChanged(table == null ? null : Set.of(table));
        }
    }

    public void assertNotSuspendingTransaction() {
        // There are no coroutine transactions here.
    }

    public void beginTransaction() {
        sqliteDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqliteDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = sqliteDatabase();
        db.endTransaction();
        if (db.inTransaction()) return;
        Set<String> written = pendingWrites.get();
        if (written.isEmpty()) return;
        Set<String> tables = written.contains("*") ? null : new HashSet<>(written);
        written.clear();
        e.notifyTablesChanged(tables);
    }

    public g_2 getInvalidationTracker() {
        return e;
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }

    /** Room.databaseBuilder's builder: b() builds <package>.<Name>_Impl and initialises it. */
    public static class Builder<T extends h> {
        private final Context context;
        private final Class<T> type;
        private final String name;

        public Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        /** build() */
        public T b() {
            T db;
            try {
                db = type.cast(Class.forName(type.getName() + "_Impl").getConstructor().newInstance());
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("no generated " + type.getSimpleName() + "_Impl", ex);
            }
            db.init(new a_2(new b.a0.a.f.FrameworkSQLiteOpenHelperFactory(), context, name), ArchTaskExecutor.sIOThreadExecutor);
            return db;
        }
    }
}
