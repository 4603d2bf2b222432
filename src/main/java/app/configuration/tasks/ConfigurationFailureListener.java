/*
 * Reports a failed configuration task to the user in a message dialog, titled with the attention
 * string and using the exception's own text as the body.
 */
package app.configuration.tasks;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.configurations.ConfigurationActivity;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.google.android.gms.tasks.OnFailureListener;

public final class ConfigurationFailureListener implements OnFailureListener {
    public final ConfigurationActivity activity;

    public ConfigurationFailureListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        final String title = activity.getString(R.string.attention);
        // Exceptions built without a message give null here.
        final String message = e.getMessage();
        MessageDialog.show(title, message, activity, false, activity.getSupportFragmentManager());
    }
}
