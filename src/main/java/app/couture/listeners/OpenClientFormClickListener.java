/*
 * Click handler on the main screen that opens EnregistrerClientActivity through
 * AppUtils.startActivityOf. The clicked view itself is ignored.
 */
package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.activity.EnregistrerClientActivity;
import com.galdedex.couture.activity.MainActivity;

import app.util.AppUtils;

public final class OpenClientFormClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenClientFormClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppUtils.startActivityOf(this.activity, EnregistrerClientActivity.class);
    }
}
