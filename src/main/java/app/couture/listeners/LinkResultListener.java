package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LinkResultListener implements OnSuccessListener {
    public final MainActivity activity;

    public LinkResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = this.activity;
        c.e.d.r.g_2 it = (c.e.d.r.g_2) result;
        // Nothing happens unless it.a() is true. Saving runs on its own new thread, off the thread
        // delivering this callback.
        if (it.a()) {
            new Thread(new SaveEtsRunnable(activity, it)).start();
        }
    }
}
