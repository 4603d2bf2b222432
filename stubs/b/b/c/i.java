// Stand-in for the minified androidx.appcompat.app.AlertDialog (b.b.c.i): a framework AlertDialog, built
// by its Builder i.a_2 from the params in field a (title, message, custom view) and the positive button.
// Minified builder members: d(int) = setTitle, c(int, listener) = setPositiveButton, a() = create.
// The builder makes its dialog once: later a() calls return that same dialog, so a listener
// that holds the builder (DismissDialogListener) reaches the dialog on screen.
package b.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i extends android.app.AlertDialog {
    protected i(Context context) {
        super(context);
    }

    public static class a_2 {
        /** The AlertParams. */
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private i dialog;

        public a_2(Context context) {
            this.context = context;
        }

        /** setTitle. */
        public a_2 d(int titleId) {
            a.d = context.getText(titleId);
            return this;
        }

        /** setPositiveButton. */
        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        /** create. */
        public i a() {
            if (dialog != null) return dialog;
            dialog = new i(context);
            if (a.d != null) dialog.setTitle(a.d);
            if (a.f != null) dialog.setMessage(a.f);
            if (a.p != null) dialog.setView(a.p);
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            return dialog;
        }
    }
}
