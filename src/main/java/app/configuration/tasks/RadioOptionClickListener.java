/*
 * Acts on the profile option chosen in the radio group. A new user opens ConfigurationActivity for
 * a result with request code 50, and a worker or returning user goes through
 * AppUtils.startConnexion with 100. If nothing is selected, a short toast asks for a choice.
 */
package app.configuration.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.activity.configurations.ConfigurationActivity;

public final class RadioOptionClickListener implements View.OnClickListener {
    public final ChooseProfileActivity activity;

    public RadioOptionClickListener(ChooseProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int id = activity.binding.radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rbNewUser:
                final Intent intent = new Intent(activity, ConfigurationActivity.class);
                activity.startActivityForResult(intent, 50);
                break;
            // Workers and returning users share one path, and startConnexion gets the same
            // arguments for both.
            case R.id.rbOuvrier:
            case R.id.rbAncienUser:
                AppUtils.startConnexion(activity, 100, true, true);
                break;
            default:
                final String message = activity.getString(R.string.vousDevezChoisirOption);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
