package app.couture.sync;

import com.galdedex.couture.helpers.SyncData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Reads commands from the fetched result off the callback thread.
 */
public final class SyncCdeSuccessListener
  implements OnSuccessListener {

  public final SyncData syncData;

  public SyncCdeSuccessListener(SyncData syncData) {
    this.syncData = syncData;
  }

  @Override
  public final void onSuccess(final Object result) {
    final QuerySnapshot database = (QuerySnapshot) result;

    // A null result schedules no work.
    if (database != null) {
      syncData.executor.execute(new EtsSyncTask(syncData, database));
    }
  }

}
