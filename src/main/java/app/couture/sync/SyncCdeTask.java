/*
 * Applies a Firestore snapshot of commands to the local database, then stores the newest server
 * timestamp as the commands' sync date. Each command marked "deleted" is deleted through cdeDao;
 * every other command has its status cleared and is inserted. The date write reuses the
 * synchronisation DAO's prepared update statement, which is acquired, bound, run inside its own
 * transaction and released.
 */
package app.couture.sync;

import app.dao.SynchronisationDaoImpl;

import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Cde;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class SyncCdeTask
  implements Runnable {
  public final SyncData syncData;
  public final QuerySnapshot snapshot;

  public SyncCdeTask(SyncData syncData, QuerySnapshot snapshot) {
    this.syncData = syncData;
    this.snapshot = snapshot;
  }

  @Override
  public final void run() {
    {
      List<Cde> cdes = snapshot.toObjects(Cde.class);
      Set<Long> currentSyncDates = new HashSet<>();
      for (Cde cde : cdes) {
        Date current = cde.getServerTimesTamp();
        // Commands lacking a server timestamp are still applied; they just do not count toward the
        // sync date.
        if (current != null) currentSyncDates.add(current.getTime());
        if (cde.getStatus() != null && cde.getStatus().equals("deleted")) {
          syncData.cdeDao.delete(cde);
        } else {
          cde.setStatus(null);
          syncData.cdeDao.insert(cde);
        }
      }
      // An empty snapshot, or one without timestamps, leaves the stored date as it was.
      if (!currentSyncDates.isEmpty()) {
        // Timestamps 500, 900 and 700 give 900 as the new sync date.
        final long latestTime = Collections.max(currentSyncDates);
        Date date = new Date(latestTime);
        // enregistre la date de la dernière synchronisation des commandes
        SynchronisationDaoImpl dao = (SynchronisationDaoImpl) syncData.synchronisationDao;
        dao.__db.assertNotSuspendingTransaction();
        FrameworkSQLiteStatement statement = dao.__preparedStmtOfUpdateCdesSyncDate.acquire();
        Long timestamp = dao.__dateConverter.toTimestamp(date);
        if (timestamp == null) {
          statement.mDelegate.bindNull(1);
        } else {
          statement.mDelegate.bindLong(1, timestamp);
        }
        dao.__db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          dao.__db.setTransactionSuccessful();
        } catch (Throwable e) {
          dao.__db.endTransaction();
          dao.__preparedStmtOfUpdateCdesSyncDate.release(statement);
          throw e;
        }
        dao.__db.endTransaction();
        SharedSQLiteStatement preparedStatement = dao.__preparedStmtOfUpdateCdesSyncDate;
        // The success-path release clears the lock only for the cached shared statement.
        if (statement == preparedStatement.mStmt) {
          preparedStatement.mLock.set(false);
        }
      }
    }
  }

}
