// Stand-in for androidx.room.Room: databaseBuilder makes the builder of a RoomDatabase.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return new RoomDatabase.Builder<>(context, type, name);
    }
}
