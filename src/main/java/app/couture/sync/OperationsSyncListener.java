/*
 * Hands a successful Firestore query result to an OperationsSyncTask on the SyncData executor,
 * which merges the operations into the local database off the callback thread; a null snapshot
 * queues nothing.
 */
package app.couture.sync;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.galdedex.couture.helpers.SyncData;

public final class OperationsSyncListener implements OnSuccessListener<QuerySnapshot> {
    public final SyncData syncData;

    public OperationsSyncListener(SyncData syncData) {
        this.syncData = syncData;
    }

    @Override
    public final void onSuccess(QuerySnapshot snapshot) {
        SyncData syncData = this.syncData;
        if (snapshot != null) {
            syncData.executor.execute(new OperationsSyncTask(syncData, snapshot));
        }
    }
}
