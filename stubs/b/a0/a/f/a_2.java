// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (minified b.a0.a.f.a_2): wraps the
// platform database as public field c.
package b.a0.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements b.a0.a.b_2 {
    public final SQLiteDatabase c;

    public a_2(SQLiteDatabase c) {
        this.c = c;
    }
}
