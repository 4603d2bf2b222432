package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

public final class EtsDocumentListener implements OnSuccessListener {
    public final MainActivity activity;

    public EtsDocumentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = this.activity;
        DocumentSnapshot document = (DocumentSnapshot) result;
        // Nothing happens unless document.exists() is true. Saving runs on its own new thread, off the thread
        // delivering this callback.
        if (document.exists()) {
            new Thread(new SaveEtsRunnable(activity, document)).start();
        }
    }
}
