// Stand-in for androidx.room.RoomSQLiteQuery (minified b.y.j): a query's SQL and its typed arguments
// (null, String or long), bound when the query runs. m = acquire, V = bindNull, k0 = bindString,
// q0 = release (nothing is pooled, so it only clears the arguments).
package b.y;

import android.database.sqlite.SQLiteProgram;

public class j {
    private final String sql;
    private final Object[] args;

    protected j(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static j m(String sql, int argCount) {
        return new j(sql, argCount);
    }

    public void V(int index) {
        args[index] = null;
    }

    public void k0(int index, String value) {
        args[index] = value;
    }

    public void bindLongValue(int index, long value) {
        args[index] = value;
    }

    public void q0() {
        java.util.Arrays.fill(args, null);
    }

    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return args.length - 1;
    }

    /** Copies this query's arguments to positions 1..n of another query. */
    public void copyArgsTo(j other) {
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
