/*
 * Copies every Ets document in a Firestore snapshot into the local database with its status
 * cleared. It then records the newest server timestamp among them as the Ets sync date. Documents
 * are inserted whatever their status, and none are deleted here.
 */
package app.couture.sync;

import app.dao.SynchronisationDaoImpl;

import com.google.firebase.firestore.QuerySnapshot;
import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Ets;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class EtsSyncTask implements Runnable {
    public final SyncData syncData;
    public final QuerySnapshot snapshot;

    public EtsSyncTask(SyncData syncData, QuerySnapshot snapshot) {
        this.syncData = syncData;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        SyncData syncData = this.syncData;
        QuerySnapshot snapshot = this.snapshot;
        List<Ets> etsList = snapshot.toObjects(Ets.class);
        // Millisecond values go into a set, so equal timestamps collapse: 1000, 3000 and 3000 give
        // {1000, 3000}, whose max is 3000.
        HashSet<Long> currentSyncDates = new HashSet<>();
        for (Ets ets : etsList) {
            if (ets.getServerTimesTamp() != null) {
                currentSyncDates.add(ets.getServerTimesTamp().getTime());
            }
            ets.setStatus(null);
            syncData.etsDao.insert(ets);
        }
        // This is skipped when no document carries a timestamp, because Collections.max throws on
        // an empty set.
        if (!currentSyncDates.isEmpty()) {
            // Keep the newest server timestamp as the last sync date
            long latestTime = Collections.max(currentSyncDates);
            Date date = new Date(latestTime);
            ((SynchronisationDaoImpl) syncData.synchronisationDao).updateEtsSyncDate(date);
        }
    }
}
