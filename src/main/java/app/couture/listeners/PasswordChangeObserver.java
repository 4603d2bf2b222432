/*
 * Observer of a Boolean result. On true it shows a success message on the activity's snackbar and
 * then calls onPasswordChanged; on false nothing happens.
 */
package app.couture.listeners;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.EditUserInfosActivity;

import androidx.lifecycle.Observer;

public final class PasswordChangeObserver implements Observer {
    public final EditUserInfosActivity activity;

    @Override
    public final void onChanged(Object value) {
        Boolean changed = (Boolean) value;
        // Unboxing throws a NullPointerException if null is emitted.
        if (changed) {
            activity.snackbar.setText(R.string.motPasseChangeSucces);
            activity.snackbar.show();
            activity.onPasswordChanged();
        }
    }

    public PasswordChangeObserver(EditUserInfosActivity activity) {
        this.activity = activity;
    }
}
