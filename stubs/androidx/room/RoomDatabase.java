// Stand-in for androidx.room.RoomDatabase: a database on android.database.sqlite, opened lazily
// through the open helper from createOpenHelper(config). Transactions nest (SQLiteDatabase's own
// nesting); the tables written are collected per thread and, when the outermost transaction ends (or
// right away for a write outside any transaction), the invalidation tracker is told of them.
package androidx.room;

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
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class RoomDatabase {
    /** Set by the generated open callback once the database is open. */
    public volatile SupportSQLiteDatabase mDatabase;
    /** The invalidation tracker. */
    public InvalidationTracker mInvalidationTracker;
    /** Callbacks told when the database opens (may be null). */
    public List<Callback> mCallbacks;
    /** The executor background queries run on. */
    public Executor mQueryExecutor;

    private SupportSQLiteOpenHelper openHelper;
    private final ThreadLocal<Set<String>> pendingWrites = ThreadLocal.withInitial(HashSet::new);

    public abstract static class Callback {
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    /** Called once by the builder. */
    public void init(DatabaseConfiguration configuration, Executor queryExecutor) {
        mInvalidationTracker = createInvalidationTracker();
        openHelper = createOpenHelper(configuration);
        mCallbacks = new ArrayList<>();
        mQueryExecutor = queryExecutor;
    }

    /** The tracker here is told of writes directly, so nothing to set up. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    /** The open platform database (opening it, and running the open callback, on first use). */
    public SQLiteDatabase sqliteDatabase() {
        return ((FrameworkSQLiteDatabase) openHelper.getWritableDatabase()).mDelegate;
    }

    /** Runs a query with its typed arguments. */
    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return sqliteDatabase().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), null, null, signal);
    }

    /** Compiles a writing statement whose executions report the table they write (null: unknown). */
    public FrameworkSQLiteStatement compileStatement(String sql) {
        String table = SharedSQLiteStatement.writtenTable(sql);
        return new FrameworkSQLiteStatement(sqliteDatabase().compileStatement(sql), () -> onTableWritten(table));
    }

    /** Notes a write to table (null means any table): reported now, or when the outermost transaction ends. */
    public void onTableWritten(String table) {
        if (sqliteDatabase().inTransaction()) {
            pendingWrites.get().add(table == null ? "*" : table);
        } else {
            mInvalidationTracker.notifyTablesChanged(table == null ? null : Set.of(table));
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
        mInvalidationTracker.notifyTablesChanged(tables);
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    /** Room.databaseBuilder's builder: build() makes <package>.<Name>_Impl and initialises it. */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> type;
        private final String name;

        public Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public T build() {
            T db;
            try {
                db = type.cast(Class.forName(type.getName() + "_Impl").getConstructor().newInstance());
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("no generated " + type.getSimpleName() + "_Impl", ex);
            }
            db.init(new DatabaseConfiguration(new FrameworkSQLiteOpenHelperFactory(), context, name), ArchTaskExecutor.sIOThreadExecutor);
            return db;
        }
    }
}
