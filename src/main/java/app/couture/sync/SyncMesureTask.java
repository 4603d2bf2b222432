/*
 * Applies a Firestore snapshot of measures to the local database, then saves the newest server
 * timestamp as the measures' sync date. Measures whose status is "deleted" go through
 * deleteMesure. All others have their status cleared and are passed to mesureDao.update, unlike
 * the client and command tasks, which insert. The date is written with the synchronisation DAO's
 * prepared statement inside its own transaction.
 */
package app.couture.sync;

import app.dao.SynchronisationDaoImpl;

import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Mesure;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class SyncMesureTask implements Runnable {
  public final SyncData syncData;
  public final QuerySnapshot snapshot;

  public SyncMesureTask(SyncData syncData, QuerySnapshot snapshot) {
    this.syncData = syncData;
    this.snapshot = snapshot;
  }

  @Override
  public final void run() {
    {
      List<Mesure> mesures = snapshot.toObjects(Mesure.class);
      Set<Long> currentSyncDates = new HashSet<>();
      for (Mesure mesure : mesures) {
        Date current = mesure.getServerTimesTamp();
        // The timestamp is collected before the delete or update, so deleted measures still move
        // the sync date forward.
        if (current != null) currentSyncDates.add(current.getTime());
        if (mesure.getStatus() != null && mesure.getStatus().equals("deleted"))
          syncData.mesureDao.deleteMesure(mesure); else {
          mesure.setStatus(null);
          syncData.mesureDao.update(mesure);
        }
      }
      // When there are no timestamps, no date is written at all.
      if (!currentSyncDates.isEmpty()) {
        // Times 1200, 800 and 1500 yield 1500.
        final long latestTime = Collections.max(currentSyncDates);
        Date date = new Date(latestTime);
        // enregistre la date de la dernière synchronisation des mesures
        SynchronisationDaoImpl dao = (SynchronisationDaoImpl) syncData.synchronisationDao;
        dao.__db.assertNotSuspendingTransaction();
        FrameworkSQLiteStatement statement = dao.__preparedStmtOfUpdateMesuresSyncDate.acquire();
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
          // Ends the transaction and releases the statement before rethrowing, keeping the shared
          // statement free for later use.
          dao.__db.endTransaction();
          dao.__preparedStmtOfUpdateMesuresSyncDate.release(statement);
          throw e;
        }
        dao.__db.endTransaction();
        SharedSQLiteStatement preparedStatement = dao.__preparedStmtOfUpdateMesuresSyncDate;
        // Clears the lock only when the acquired statement is the cached one.
        if (statement == preparedStatement.mStmt) {
          preparedStatement.mLock.set(false);
        }
      }
    }
  }
}
