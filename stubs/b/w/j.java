// Stand-in for the minified androidx.preference.PreferenceManager (b.w.j): a(context) =
// getDefaultSharedPreferences, the private file "<package>_preferences".
package b.w;

import android.content.Context;
import android.content.SharedPreferences;

public class j {
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
