// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: the default open-helper
// factory (DatabaseConfiguration.sqliteOpenHelperFactory).
package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration);
    }
}
