// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: wraps a platform SQLiteStatement
// (public field mDelegate). After each execution it runs the write hook it was given (the database uses
// it to tell observers that a table changed).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    public final SQLiteStatement mDelegate;
    private final Runnable afterWrite;

    public FrameworkSQLiteStatement(SQLiteStatement c, Runnable afterWrite) {
        this.mDelegate = c;
        this.afterWrite = afterWrite;
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        int rows = mDelegate.executeUpdateDelete();
        if (afterWrite != null) afterWrite.run();
        return rows;
    }

    public long executeInsert() {
        long rowId = mDelegate.executeInsert();
        if (afterWrite != null) afterWrite.run();
        return rowId;
    }
}
