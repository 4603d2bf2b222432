/*
 * Passes a successful query for models to ModelesSyncTask, so the follow-up work runs on
 * syncData.executor instead of the thread delivering this callback.
 */
package app.couture.sync;

import com.galdedex.couture.helpers.SyncData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public final class ModelesQueryListener
  implements OnSuccessListener {

  public final SyncData syncData;

  public ModelesQueryListener(SyncData syncData) {
    this.syncData = syncData;
  }

  /**
   * A null result schedules nothing; otherwise ModelesSyncTask runs on syncData.executor.
   */
  @Override
  public final void onSuccess(final Object result) {
    // The raw listener type hands over an Object; a result that is not a QuerySnapshot throws
    // ClassCastException here.
    final QuerySnapshot snapshot = (QuerySnapshot) result;

    if (snapshot != null) {
      syncData.executor.execute(new ModelesSyncTask(syncData, snapshot));
    }
  }

}
