// Stand-in for Glide's RequestManager (minified c.b.a.g_2): starts image requests for one Context.
// d() = asDrawable, k(Uri) = load(Uri).
package c.b.a;

import android.content.Context;
import android.net.Uri;

public class g_2 {
    protected final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public f_2 d() {
        return new f_2(context);
    }

    public f_2 k(Uri uri) {
        f_2 builder = d();
        builder.H = uri;
        builder.K = true;
        return builder;
    }
}
