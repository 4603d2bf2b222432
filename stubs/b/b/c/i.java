// Stand-in for the minified androidx.appcompat.app.AlertDialog (b.b.c.i): a framework AlertDialog, built
// by its Builder i.a_2 from the params in field a (title, message, custom view) and the buttons.
// Minified builder members: d(int) = setTitle, c(int, listener) = setPositiveButton, a() = create.
// The builder makes its dialog once: later create()/a() calls return that same dialog, so a listener
// that holds the builder (DismissDialogListener) reaches the dialog on screen.
package b.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class i extends android.app.AlertDialog {
    protected i(Context context) {
        super(context);
    }

    public static class a_2 {
        /** The AlertParams. */
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
        private boolean cancelable = true;
        private i dialog;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        /** setTitle. */
        public a_2 d(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public a_2 setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public a_2 setView(View view) {
            a.p = view;
            return this;
        }

        public a_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return button(0, textId, listener);
        }

        /** setPositiveButton. */
        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textId, listener);
        }

        public a_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return button(1, textId, listener);
        }

        public a_2 setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return button(2, textId, listener);
        }

        private a_2 button(int index, int textId, DialogInterface.OnClickListener listener) {
            buttonTexts[index] = context.getText(textId);
            buttonListeners[index] = listener;
            return this;
        }

        public a_2 setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public i create() {
            if (dialog != null) return dialog;
            dialog = new i(context);
            if (a.d != null) dialog.setTitle(a.d);
            if (a.f != null) dialog.setMessage(a.f);
            if (a.p != null) dialog.setView(a.p);
            int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
            for (int k = 0; k < 3; k++) {
                if (buttonTexts[k] != null) dialog.setButton(which[k], buttonTexts[k], buttonListeners[k]);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /** create. */
        public i a() {
            return create();
        }

        public i show() {
            i shown = create();
            shown.show();
            return shown;
        }
    }
}
