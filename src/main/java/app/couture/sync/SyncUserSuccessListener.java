package app.couture.sync;

import com.galdedex.couture.helpers.SyncData;

public final class SyncUserSuccessListener
  implements c.e.b.b.h.f_2 {

  public final SyncData syncData;

  public SyncUserSuccessListener(SyncData syncData) {
    this.syncData = syncData;
  }

  /**
   * A null result schedules nothing; the user sync runs on syncData.executor.
   */
  @Override
  public final void b(final Object result) {
    final c.e.d.r.w database = (c.e.d.r.w) result;

    if (database != null) {
      syncData.executor.execute(new SyncUserTask(syncData, database));
    }
  }
}
