/*
 * Wraps the given SettingsActivity.SettingsFragment as a Preference.d_2, keeping it in a final
 * field.
 */
package app.couture.listeners;

import androidx.preference.Preference;

import com.galdedex.couture.activity.SettingsActivity;

public final class SettingsPreferenceListener implements Preference.d_2 {
    public final SettingsActivity.SettingsFragment listener;

    public SettingsPreferenceListener(SettingsActivity.SettingsFragment listener) {
        this.listener = listener;
    }
}
