/*
 * Launcher button handler that reads infos.ini and then either starts the connection flow with
 * request code 100, or opens the profile chooser and closes the launcher.
 */
package app.couture.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galdedex.couture.activity.LaucherScreen;
import com.galdedex.couture.activity.configurations.ChooseProfileActivity;

import app.phone.format.Converters;
import app.util.AppUtils;

public final class LauncherClickListener implements View.OnClickListener {
    public final LaucherScreen launcher;

    public LauncherClickListener(LaucherScreen launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View it) {
        LaucherScreen launcher = this.launcher;
        Activity activity = launcher;
        int requestCode = 100;

        String value = Converters.readFile(activity, "infos.ini");
        // Only the exact text oui starts the connection, and any other content goes to the profile
        // chooser. readFile must return a non-null value here, since equals is called on it.
        if (value.equals("oui"))
            AppUtils.startConnexion(activity, requestCode, false, false);
        else {
            launcher.startActivity(new Intent(launcher.getApplicationContext(), ChooseProfileActivity.class));
            // finish removes the launcher, so pressing back does not return to it.
            launcher.finish();
        }
    }
}
