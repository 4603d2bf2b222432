/*
 * Checkbox handler that saves the new checked state as the text true or false under souvenir.ini
 * through Converters.save, on every change.
 */
package app.couture.listeners;

import android.widget.CompoundButton;

import com.galdedex.couture.activity.ConnexionActivity;

import app.phone.format.Converters;

public final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConnexionActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches write the same name; only the saved value differs.
        if (isChecked) {
            Converters.save(activity, "souvenir.ini", String.valueOf(true));
        } else {
            Converters.save(activity, "souvenir.ini", String.valueOf(false));
        }
    }

    public RememberCheckListener(ConnexionActivity activity) {
        this.activity = activity;
    }
}
