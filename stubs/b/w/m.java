// Stand-in for b.w.m, an R8 merge of unrelated static helpers: z = Volley.newRequestQueue.
package b.w;

import android.content.Context;
import android.database.Cursor;

public final class m {
    private m() {
    }

    /** Volley.newRequestQueue */
    public static c.a.c.k z(Context context) {
        return c.a.c.k.newRequestQueue(context);
    }
}
