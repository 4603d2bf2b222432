/*
 * Casts the success result to a query snapshot and queues an EtsSyncTask for it on the syncData
 * executor.
 */
package app.couture.sync;

import com.galdedex.couture.helpers.SyncData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Applies the fetched ets documents off the callback thread (EtsSyncTask).
 */
public final class EtsQueryListener
  implements OnSuccessListener {

  public final SyncData syncData;

  public EtsQueryListener(SyncData syncData) {
    this.syncData = syncData;
  }

  @Override
  public final void onSuccess(final Object result) {
    final QuerySnapshot snapshot = (QuerySnapshot) result;

    // A null snapshot is skipped, so nothing is queued.
    if (snapshot != null) {
      syncData.executor.execute(new EtsSyncTask(syncData, snapshot));
    }
  }

}
