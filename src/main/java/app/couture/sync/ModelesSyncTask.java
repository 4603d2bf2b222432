/*
 * Merges a Firestore snapshot of Modele documents into the local database and stores the newest
 * server timestamp as the Modele sync date. Each document not marked "deleted" has its status
 * cleared and is inserted, and each marked "deleted" is deleted locally. Those calls go straight
 * through the DAO. Only the date write runs in the explicit transaction below, using the statement
 * in __preparedStmtOfUpdateModelesSyncDate and the DAO's date converter.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.SynchronisationDaoImpl;

import com.google.firebase.firestore.QuerySnapshot;
import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Modele;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class ModelesSyncTask implements Runnable {
    public final SyncData syncData;
    public final QuerySnapshot snapshot;

    public ModelesSyncTask(SyncData syncData, QuerySnapshot snapshot) {
        this.syncData = syncData;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        SyncData syncData = this.syncData;
        QuerySnapshot snapshot = this.snapshot;
        HashSet<Long> currentSyncDates = new HashSet<>();
        List<Modele> modeles = snapshot.toObjects(Modele.class);
        for (Modele modele : modeles) {
            if (modele.getServerTimesTamp() != null) {
                currentSyncDates.add(modele.getServerTimesTamp().getTime());
            }
            // A null status counts as not deleted. The null check must come first, because equals
            // is called on the status itself.
            if (modele.getStatus() == null || !modele.getStatus().equals("deleted")) {
                modele.setStatus(null);
                syncData.modeleDao.insert(modele);
            } else {
                syncData.modeleDao.delete(modele);
            }
        }
        // With timestamps 5000, 8000 and 7000, the newest is 8000, stored as new Date(8000). If no
        // document has a timestamp, nothing is written, because Collections.max would throw on the
        // empty set.
        if (!currentSyncDates.isEmpty()) {
            // Keep the newest server timestamp as the last sync date
            long latestTime = Collections.max(currentSyncDates);
            Date date = new Date(latestTime);
            SynchronisationDaoImpl synchronisationDaoImpl = (SynchronisationDaoImpl) syncData.synchronisationDao;
            synchronisationDaoImpl.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = synchronisationDaoImpl.__preparedStmtOfUpdateModelesSyncDate.acquire();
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
                synchronisationDaoImpl.__preparedStmtOfUpdateModelesSyncDate.release(statement);
            }
        }
    }
}
