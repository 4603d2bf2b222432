// Stand-in for AdMob's internal log helper (its minified package kept, the real one being unknown): an
// error with a cause, or a warning.
package c.e.b.b.b;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {}

    public static void logError(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }
}
