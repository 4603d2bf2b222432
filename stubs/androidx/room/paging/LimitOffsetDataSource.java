// Stand-in for androidx.room.paging.LimitOffsetDataSource: pages a query by counting the rows of the
// query as a subquery and loading a page of them with bound limit and offset values, the query's own
// arguments bound first; convertRows(cursor) turns rows into items. It invalidates itself when one of
// its tables changes.
package androidx.room.paging;

import android.database.Cursor;

import java.util.List;
import java.util.Set;

import androidx.paging.DataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public abstract class LimitOffsetDataSource<T> extends DataSource<Integer, T> {
    private final RoomDatabase database;
    private final RoomSQLiteQuery sourceQuery;
    private final String countSql;
    private final String limitOffsetSql;
    private final InvalidationTracker.Observer tableObserver;

    /** inTransaction is ignored (the project always passes false). */
    protected LimitOffsetDataSource(RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        this.database = db;
        this.sourceQuery = query;
        this.countSql = "select count(1) from (" + query.getSql() + ") as counted";
        this.limitOffsetSql = "select * from (" + query.getSql() + ") as paged limit ? offset ?";
        this.tableObserver = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                invalidate();
            }
        };
        db.getInvalidationTracker().addWeakObserver(tableObserver);
    }

    public abstract List<T> convertRows(Cursor cursor);

    @Override
    public int countItems() {
        RoomSQLiteQuery count = RoomSQLiteQuery.acquire(countSql, sourceQuery.getArgCount());
        sourceQuery.copyArgsTo(count);
        try (Cursor cursor = database.query(count, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public List<T> loadRange(int startPosition, int loadCount) {
        int argCount = sourceQuery.getArgCount();
        RoomSQLiteQuery page = RoomSQLiteQuery.acquire(limitOffsetSql, argCount + 2);
        sourceQuery.copyArgsTo(page);
        page.bindLong(argCount + 1, loadCount);
        page.bindLong(argCount + 2, startPosition);
        try (Cursor cursor = database.query(page, null)) {
            return convertRows(cursor);
        }
    }
}
