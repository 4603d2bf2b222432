package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;

public final class OneSyncObserver implements b.r.t {
    public final MainActivity activity;

    public OneSyncObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        // This matches PeriodicSyncObserver except for the tag passed.
        activity.handleSyncInfo((b.g0.s) value, "oneSyncData");
    }
}
