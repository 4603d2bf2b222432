// Stand-in for androidx.appcompat.app.AlertController: here only the holder of its nested AlertParams,
// the fields an AlertDialog builder fills: title, message and custom view.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
    }
}
