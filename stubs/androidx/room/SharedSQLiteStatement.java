// Stand-in for androidx.room.SharedSQLiteStatement: one cached compiled statement (mStmt) lent out
// while mLock is set; acquire() lends it (or a fresh one if it is in use), release() gives it back.
// createQuery() is the SQL.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public volatile FrameworkSQLiteStatement mStmt;
    private final RoomDatabase database;

    private static final Pattern WRITE = Pattern.compile(
            "^\\s*(?:insert|replace|update|delete)(?:\\s+or\\s+\\w+)?\\s+(?:into\\s+|from\\s+)?[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) return database.compileStatement(createQuery());
        if (mStmt == null) mStmt = database.compileStatement(createQuery());
        return mStmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }

    /** The table an INSERT/REPLACE/UPDATE/DELETE writes, lower-cased, or null when it can't be told. */
    static String writtenTable(String sql) {
        Matcher matcher = WRITE.matcher(sql);
        return matcher.find() ? matcher.group(1).toLowerCase(Locale.ROOT) : null;
    }
}
