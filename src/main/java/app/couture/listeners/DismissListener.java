/*
 * Stateless dialog button handler that only dismisses the dialog, so the single shared INSTANCE
 * can serve any dialog.
 */
package app.couture.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
