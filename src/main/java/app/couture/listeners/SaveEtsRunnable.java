package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;

public final class SaveEtsRunnable implements Runnable {
    public final MainActivity activity;
    public final c.e.d.r.g_2 linkData;

    public SaveEtsRunnable(MainActivity activity, c.e.d.r.g_2 linkData) {
        this.activity = activity;
        this.linkData = linkData;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        c.e.d.r.g_2 linkData = this.linkData;
        Ets ets = linkData.c(Ets.class);
        // Nothing is written when no Ets comes back. The insert runs on the calling thread, which
        // LinkResultListener starts for this.
        if (ets != null) {
            LocalDatabase database = LocalDatabase.getInstance(activity);
            database.etsDao().insert(ets);
        }
    }
}
