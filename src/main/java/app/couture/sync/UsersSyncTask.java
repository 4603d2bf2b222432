/*
 * Merges a Firestore snapshot of User documents into the local database and stores the newest
 * server timestamp as the users sync date. Each user not marked "deleted" has its status cleared
 * and is inserted, and each marked "deleted" is deleted locally. Those calls go straight through
 * the DAO. Only the date write runs in the explicit transaction below, using the statement in
 * __preparedStmtOfUpdateUsersSyncDate and the DAO's date converter.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.SynchronisationDaoImpl;

import com.google.firebase.firestore.QuerySnapshot;
import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.User;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class UsersSyncTask implements Runnable {
    public final SyncData syncData;
    public final QuerySnapshot snapshot;

    public UsersSyncTask(SyncData syncData, QuerySnapshot snapshot) {
        this.syncData = syncData;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        SyncData syncData = this.syncData;
        QuerySnapshot snapshot = this.snapshot;
        List<User> users = snapshot.toObjects(User.class);
        HashSet<Long> currentSyncDates = new HashSet<>();
        for (User user : users) {
            if (user.getServerTimesTamp() != null) {
                currentSyncDates.add(user.getServerTimesTamp().getTime());
            }
            // A null status counts as not deleted. The null check must come first, because equals
            // is called on the status itself.
            if (user.getStatus() == null || !user.getStatus().equals("deleted")) {
                user.setStatus(null);
                syncData.userDao.insertUser(user);
            } else {
                syncData.userDao.deleteUser(user);
            }
        }
        // With timestamps 4000 and 6000, 6000 is stored as new Date(6000). If no user has a
        // timestamp, nothing is written, because Collections.max throws on an empty set.
        if (!currentSyncDates.isEmpty()) {
            // Keep the newest server timestamp as the last sync date
            long latestTime = Collections.max(currentSyncDates);
            Date date = new Date(latestTime);
            SynchronisationDaoImpl synchronisationDaoImpl = (SynchronisationDaoImpl) syncData.synchronisationDao;
            synchronisationDaoImpl.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = synchronisationDaoImpl.__preparedStmtOfUpdateUsersSyncDate.acquire();
            // The converter's Long result may be null; that case is bound as SQL NULL rather than
            // unboxed into bindLong.
            Long timestamp = synchronisationDaoImpl.__dateConverter.toTimestamp(date);
            if (timestamp == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, timestamp);
            }
            synchronisationDaoImpl.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                synchronisationDaoImpl.__db.setTransactionSuccessful();
            } finally {
                synchronisationDaoImpl.__db.endTransaction();
                synchronisationDaoImpl.__preparedStmtOfUpdateUsersSyncDate.release(statement);
            }
        }
    }
}
