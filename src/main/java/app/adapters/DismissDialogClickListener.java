/*
 * Stateless dialog button handler that closes the dialog whichever button was pressed, so one
 * shared INSTANCE serves.
 */
package app.adapters;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
