// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement with bound arguments.
// Implemented by FrameworkSQLiteStatement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    int executeUpdateDelete();
}
