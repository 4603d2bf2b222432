// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: the default open-helper
// factory (DatabaseConfiguration field a).
package b.a0.a.f;

import b.a0.a.c_2;

public class FrameworkSQLiteOpenHelperFactory implements c_2.Factory {
    @Override
    public c_2 a(c_2.b_2 configuration) {
        return new FrameworkSQLiteOpenHelper(configuration);
    }
}
