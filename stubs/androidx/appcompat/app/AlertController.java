// Stand-in for androidx.appcompat.app.AlertController: here only the holder of its nested AlertParams
// (b_2), the fields an AlertDialog builder (b.b.c.i.a_2) fills: d = title, f = message, p = custom view.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class b_2 {
        /** mTitle. */
        public CharSequence d;
        /** mMessage. */
        public CharSequence f;
        /** mView. */
        public View p;
    }
}
