// Stand-in for Glide's Util (minified c.b.a.q.j): g() = isOnBackgroundThread.
package c.b.a.q;

import android.os.Looper;

public final class j {
    private j() {}

    public static boolean g() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
