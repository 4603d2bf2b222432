/*
 * Observer that forwards each WorkInfo update to MainActivity.handleSyncInfo, tagged with the name
 * oneSyncData.
 */
package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class OneSyncObserver implements Observer {
    public final MainActivity activity;

    public OneSyncObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.handleSyncInfo((WorkInfo) value, "oneSyncData");
    }
}
