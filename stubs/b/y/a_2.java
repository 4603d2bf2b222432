// Stand-in for androidx.room.DatabaseConfiguration (minified b.y.a_2): the open-helper factory (a),
// the Context (b) and the database name (c).
package b.y;

import android.content.Context;

import b.a0.a.c_2;

public class a_2 {
    public final c_2.Factory a;
    public final Context b;
    public final String c;

    public a_2(c_2.Factory a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
