/*
 * Toggle handler that shows the client form's optionsLayout while the button is checked and hides
 * it otherwise.
 */
package app.couture.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.galdedex.couture.activity.EnregistrerClientActivity;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EnregistrerClientActivity activity;

    public CheckedVisibilityListener(EnregistrerClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // It uses GONE rather than INVISIBLE, so the hidden options take no layout space.
        activity.binding.optionsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
