package app.couture.sync;

import com.galdedex.couture.helpers.SyncData;

public final class SyncClientSuccessListener
  implements c.e.b.b.h.f_2 {

  public final SyncData syncData;

  public SyncClientSuccessListener(SyncData syncData) {
    this.syncData = syncData;
  }

  /**
   * A null result schedules nothing; otherwise ModelesSyncTask runs on syncData.executor.
   */
  @Override
  public final void b(final Object result) {
    final c.e.d.r.w database = (c.e.d.r.w) result;

    if (database != null) {
      syncData.executor.execute(new ModelesSyncTask(syncData, database));
    }
  }

}
