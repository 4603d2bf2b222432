/*
 * Observes the activity's progress value and mirrors it on the progress bar, animating the change
 * on API 24 and above. A label shows current over maximum, e.g. 3/7 for progress 3 against a max
 * of 7.
 */
package app.configuration.tasks;

import android.os.Build;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;

import java.util.Locale;

import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer {
    public final ChooseProfileActivity activity;

    public ProgressObserver(ChooseProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        final Integer progress = (Integer) o;
        /*At each data synch, the activity progress bar is updated*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            activity.binding.progressBar.setProgress(progress, true);
        else activity.binding.progressBar.setProgress(progress);
        // Locale.getDefault formats the digits for the user's locale.
        activity.binding.tvProgress.setText(String.format(Locale.getDefault(), "%d/%d", progress, activity.binding.progressBar.getMax()));
    }
}
