/*
 * Observer that forwards each WorkInfo update to MainActivity.handleSyncInfo, tagged
 * periodicSyncData; it differs from OneSyncObserver only in this tag.
 */
package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class PeriodicSyncObserver implements Observer {
    public final MainActivity activity;

    public PeriodicSyncObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.handleSyncInfo((WorkInfo) value, "periodicSyncData");
    }
}
