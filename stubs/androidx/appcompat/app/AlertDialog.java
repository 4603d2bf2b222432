// Stand-in for androidx.appcompat.app.AlertDialog: a framework AlertDialog, built by its Builder from
// the params in field P (title, message, custom view) and the positive button. The builder makes its
// dialog once: later create() calls return that same dialog, so a listener that holds the builder
// (DismissDialogListener) reaches the dialog on screen.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /** The AlertParams. */
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            P.mTitle = context.getText(titleId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public AlertDialog create() {
            if (dialog != null) return dialog;
            dialog = new AlertDialog(context);
            if (P.mTitle != null) dialog.setTitle(P.mTitle);
            if (P.mMessage != null) dialog.setMessage(P.mMessage);
            if (P.mView != null) dialog.setView(P.mView);
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            return dialog;
        }
    }
}
