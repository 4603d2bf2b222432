package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

public final class LinkResultListener implements OnSuccessListener {
    public final MainActivity activity;

    public LinkResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = this.activity;
        DocumentSnapshot it = (DocumentSnapshot) result;
        // Nothing happens unless it.exists() is true. Saving runs on its own new thread, off the thread
        // delivering this callback.
        if (it.exists()) {
            new Thread(new SaveEtsRunnable(activity, it)).start();
        }
    }
}
