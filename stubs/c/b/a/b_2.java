// Stand-in for Glide's Glide class (minified c.b.a.b_2): c(Context) = getRetriever, the one
// RequestManagerRetriever.
package c.b.a;

import android.content.Context;

public final class b_2 {
    private static final c.b.a.l.l RETRIEVER = new c.b.a.l.l();

    private b_2() {}

    public static c.b.a.l.l c(Context context) {
        return RETRIEVER;
    }
}
