/*
 * Reconciles a Firestore snapshot of clients with the local store. Clients marked "deleted" are
 * removed through clientDao, and the rest are inserted with their status cleared. The latest
 * server timestamp among them becomes the clients' sync date through updateClientsSyncDate.
 */
package app.couture.sync;

import app.dao.SynchronisationDaoImpl;

import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Client;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SyncClientTask
  implements Runnable {
  public final SyncData syncData;
  public final QuerySnapshot snapshot;

  public SyncClientTask(SyncData syncData, QuerySnapshot snapshot) {
    this.syncData = syncData;
    this.snapshot = snapshot;
  }

  @Override
  public final void run() {
    {
      List<Client> clients = snapshot.toObjects(Client.class);
      Set<Long> currentSyncDates = new HashSet<>();
      for (Client client : clients) {
        Date current = client.getServerTimesTamp();
        if (current != null) currentSyncDates.add(current.getTime());
        // A null status is treated as not deleted, so the client is inserted.
        if (client.getStatus() != null && client.getStatus().equals("deleted")) {
          syncData.clientDao.delete(client);
        } else {
          client.setStatus(null);
          syncData.clientDao.insert(client);
        }
      }
      // With no timestamped clients, updateClientsSyncDate is not called.
      if (!currentSyncDates.isEmpty()) {
        // Duplicate times collapse in the set: times 10, 40 and 40 give 40.
        final long latestTime = Collections.max(currentSyncDates);
        Date date = new Date(latestTime);
        ((SynchronisationDaoImpl) syncData.synchronisationDao).updateClientsSyncDate(date);
      }
    }
  }
}
