package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;

public final class LinkResultListener implements c.e.b.b.h.f_2 {
    public final MainActivity activity;

    public LinkResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        MainActivity activity = this.activity;
        c.e.d.r.g_2 it = (c.e.d.r.g_2) result;
        // Nothing happens unless it.a() is true. Saving runs on its own new thread, off the thread
        // delivering this callback.
        if (it.a()) {
            new Thread(new SaveEtsRunnable(activity, it)).start();
        }
    }
}
