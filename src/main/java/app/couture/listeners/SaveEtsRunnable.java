package app.couture.listeners;

import com.galdedex.couture.activity.MainActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;
import com.google.firebase.firestore.DocumentSnapshot;

public final class SaveEtsRunnable implements Runnable {
    public final MainActivity activity;
    public final DocumentSnapshot document;

    public SaveEtsRunnable(MainActivity activity, DocumentSnapshot document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        DocumentSnapshot document = this.document;
        Ets ets = document.toObject(Ets.class);
        // Nothing is written when no Ets comes back. The insert runs on the calling thread, which
        // EtsDocumentListener starts for this.
        if (ets != null) {
            LocalDatabase database = LocalDatabase.getInstance(activity);
            database.getEtsDao().insert(ets);
        }
    }
}
