// Stand-in for androidx.room.RoomSQLiteQuery under its real name: the real-named members of b.y.j.
package androidx.room;

public class RoomSQLiteQuery extends b.y.j {
    private RoomSQLiteQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        V(index);
    }

    public void bindString(int index, String value) {
        k0(index, value);
    }

    public void bindLong(int index, long value) {
        bindLongValue(index, value);
    }

    public void release() {
        q0();
    }
}
