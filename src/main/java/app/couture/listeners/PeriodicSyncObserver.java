package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;

public final class PeriodicSyncObserver implements b.r.t {
    public final MainActivity activity;

    public PeriodicSyncObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        // This matches OneSyncObserver except for the tag passed.
        activity.handleSyncInfo((b.g0.s) value, "periodicSyncData");
    }
}
