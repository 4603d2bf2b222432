/*
 * Works through one Firestore query snapshot of users in a single pass that both changes the local
 * user table and gathers each server time into a set. A final step, skipped when no times were
 * found, binds the newest time as the single parameter of the synchronisation DAO's prepared
 * admin-date update. It then runs that update in its own transaction and releases the statement.
 */
package app.couture.sync;

import app.dao.SynchronisationDaoImpl;

import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Applies every fetched User through the UserDao, then records the latest server timestamp as the
 * admin sync date.
 */
public final class AdminsSyncTask
  implements Runnable {
  public final SyncData syncData;
  public final QuerySnapshot snapshot;

  public AdminsSyncTask(SyncData syncData, QuerySnapshot snapshot) {
    this.syncData = syncData;
    this.snapshot = snapshot;
  }

  @Override
  public final void run() {
    {
      List<User> users = snapshot.toObjects(User.class);
      Set<Long> currentSyncDates = new HashSet<>();
      for (User user : users) {
        Date current = user.getServerTimesTamp();
        // Users without a server timestamp are still applied but do not affect the sync date.
        if (current != null) currentSyncDates.add(current.getTime());
        // Only the exact string "deleted" triggers removal; a null or any other status leads to
        // insertion.
        if (user.getStatus() != null && user.getStatus().equals("deleted")) {
          syncData.userDao.deleteUser(user);
        } else {
          // The status is cleared before insert, so the stored row carries no status value.
          user.setStatus(null);
          syncData.userDao.insertUser(user);
        }
      }
      // With no timestamped users, the stored admin sync date is left unchanged.
      if (!currentSyncDates.isEmpty()) {
        // The set drops duplicate times and max picks the latest: times 1000, 3000 and 2000 give
        // 3000.
        final long latestTime = Collections.max(currentSyncDates);
        Date date = new Date(latestTime);
        // enregistre la date de la dernière synchronisation des utilisateurs
        SynchronisationDaoImpl dao = (SynchronisationDaoImpl) syncData.synchronisationDao;
        dao.__db.assertNotSuspendingTransaction();
        FrameworkSQLiteStatement statement = dao.__preparedStmtOfUpdateAdminSyncDate.acquire();
        Long timestamp = dao.__dateConverter.toTimestamp(date);
        // A null from the converter binds SQL NULL to the single parameter.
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
          dao.__preparedStmtOfUpdateAdminSyncDate.release(statement);
          throw e;
        }
        dao.__db.endTransaction();
        SharedSQLiteStatement preparedStatement = dao.__preparedStmtOfUpdateAdminSyncDate;
        // On success the lock is cleared only when the acquired statement is the cached shared
        // one.
        if (statement == preparedStatement.mStmt) {
          preparedStatement.mLock.set(false);
        }
      }
    }
  }

}
