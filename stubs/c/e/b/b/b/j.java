// Stand-in for AdMob's internal log helper (minified c.e.b.b.b.j): N2 = error with a cause, U2 = warning.
package c.e.b.b.b;

import android.util.Log;

public final class j {
    private j() {}

    public static void N2(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static void U2(String message) {
        Log.w("Ads", message);
    }
}
