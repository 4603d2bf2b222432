// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (minified b.a0.a.f.f_2): wraps a
// platform SQLiteStatement as public field c; b() is executeUpdateDelete. After each execution it runs
// the write hook it was given (the database uses it to tell observers that a table changed).
package b.a0.a.f;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 implements SupportSQLiteStatement {
    public final SQLiteStatement c;
    private final Runnable afterWrite;

    public f_2(SQLiteStatement c, Runnable afterWrite) {
        this.c = c;
        this.afterWrite = afterWrite;
    }

    @Override
    public void bindNull(int index) {
        c.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        c.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        c.bindLong(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        int rows = c.executeUpdateDelete();
        if (afterWrite != null) afterWrite.run();
        return rows;
    }

    public int b() {
        return executeUpdateDelete();
    }

    public long executeInsert() {
        long rowId = c.executeInsert();
        if (afterWrite != null) afterWrite.run();
        return rowId;
    }
}
