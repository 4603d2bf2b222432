/*
 * Click handler that opens ResetPasswordActivity from the given ConnexionActivity through
 * AppUtils.startActivityOf; which view was clicked is ignored.
 */
package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.activity.ConnexionActivity;
import com.galdedex.couture.activity.ResetPasswordActivity;

import app.util.AppUtils;

public final class OpenResetPasswordListener implements View.OnClickListener {
    public final ConnexionActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.startActivityOf(activity, ResetPasswordActivity.class);
    }

    public OpenResetPasswordListener(ConnexionActivity activity) {
        this.activity = activity;
    }
}
