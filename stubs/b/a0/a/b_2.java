// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (minified b.a0.a.b_2): the handle given to the
// open callbacks. Its one implementation, b.a0.a.f.a_2, exposes the platform SQLiteDatabase.
package b.a0.a;

public interface b_2 {
}
