// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: the handle given to the open callbacks. Its
// one implementation, FrameworkSQLiteDatabase, exposes the platform SQLiteDatabase.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
