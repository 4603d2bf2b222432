// Stand-in for b.w.m, an R8 merge of unrelated static helpers: h = Room.databaseBuilder,
// k = CursorUtil.getColumnIndexOrThrow and z = Volley.newRequestQueue.
package b.w;

import android.content.Context;
import android.database.Cursor;

public final class m {
    private m() {
    }

    public static <T extends b.y.h> b.y.h.Builder<T> h(Context context, Class<T> type, String name) {
        return new b.y.h.Builder<>(context, type, name);
    }

    public static int k(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Volley.newRequestQueue */
    public static c.a.c.k z(Context context) {
        return c.a.c.k.newRequestQueue(context);
    }
}
