// Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL and its typed arguments (null, String or
// long), bound when the query runs. Nothing is pooled, so release() only clears the arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String sql;
    private final Object[] args;

    protected RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }

    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return args.length - 1;
    }

    /** Copies this query's arguments to positions 1..n of another query. */
    public void copyArgsTo(RoomSQLiteQuery other) {
        System.arraycopy(args, 1, other.args, 1, args.length - 1);
    }

    /** Binds every argument, keeping its type. */
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < args.length; index++) {
            Object value = args[index];
            if (value == null) program.bindNull(index);
            else if (value instanceof Long) program.bindLong(index, (Long) value);
            else program.bindString(index, (String) value);
        }
    }
}
