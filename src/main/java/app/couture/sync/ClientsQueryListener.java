/*
 * Hands a successful Firestore query result to a SyncClientTask on the SyncData executor, so the
 * snapshot is processed off the callback thread; a null snapshot queues nothing.
 */
package app.couture.sync;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.galdedex.couture.helpers.SyncData;

public final class ClientsQueryListener implements OnSuccessListener<QuerySnapshot> {
    public final SyncData syncData;

    public ClientsQueryListener(SyncData syncData) {
        this.syncData = syncData;
    }

    @Override
    public final void onSuccess(QuerySnapshot snapshot) {
        SyncData syncData = this.syncData;
        if (snapshot != null) {
            syncData.executor.execute(new SyncClientTask(syncData, snapshot));
        }
    }
}
