/*
 * Writes a list of clients into the local database in one transaction, so either every row is kept
 * or none is. The DAO is cast to ClientDaoImpl to reach its database and insertion adapter
 * directly.
 */
package app.configuration.tasks;

import app.dao.ClientDao;
import app.dao.ClientDaoImpl;

import com.galdedex.couture.models.Client;

import java.util.List;

public final class ClientInsertTask implements Runnable {
    public final ClientDao clientDao;
    public final List<Client> clients;

    public ClientInsertTask(ClientDao clientDao, List<Client> clients) {
        this.clientDao = clientDao;
        this.clients = clients;
    }

    @Override
    public void run() {
        final ClientDaoImpl clientDaoImpl = (ClientDaoImpl) clientDao;
        // Inserts the whole list inside a single transaction
        clientDaoImpl.__db.assertNotSuspendingTransaction();
        clientDaoImpl.__db.beginTransaction();
        try {
            clientDaoImpl.__insertionAdapterOfClient.insert(clients);
            clientDaoImpl.__db.setTransactionSuccessful();
        } finally {
            // Called in finally so that the transaction commits only when setTransactionSuccessful
            // ran; if insert throws, the writes are rolled back.
            clientDaoImpl.__db.endTransaction();
        }
    }
}
