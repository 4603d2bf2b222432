// Stand-in for Play Billing's internal log helper (minified c.e.b.b.e.f.a_2): b = log a warning.
package c.e.b.b.e.f;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
