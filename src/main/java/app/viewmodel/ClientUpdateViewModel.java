/*
 * Updates a client off the main thread unless the new details clash with another client.
 * ClientUpdateTask looks up a client by the new nom, prenom and telephone via findByNameOrPhone.
 * If none is found or it is the same client, the record is written through the DAO's update
 * adapter in a transaction and a journal line is logged, giving code 20; otherwise nothing is
 * written and 10 is returned. The DAO and repository are static fields set by the constructor, so
 * a view model must exist before any task runs.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.dao.ClientDao;
import app.dao.ClientDaoImpl;
import app.dao.OperationDao;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;

import com.app.couture.repositories.ClientRepository;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

public class ClientUpdateViewModel extends AndroidViewModel {
    /**
     * Static and assigned in the constructor; the task reads it from its background thread.
     */
    public static ClientDao clientDao;
    public static ResultCallback status;
    public static ClientRepository clientRepository;
    /**
     * Not assigned in this class; it must be set before getClient is called.
     */
    public LiveData<Client> clientLiveData;

    public static class ClientUpdateTask extends AsyncTask<Client, Void, Integer> {
        public OperationDao journalDao;
        public String message;

        public ClientUpdateTask(Application application) {
            this.journalDao = LocalDatabase.getInstance(application).getOperationDao();
            this.message = application.getString(R.string.setJourModifierInfosClient);
        }

        @Override
        public Integer doInBackground(Client... clients) {
            Client clientFromIntent = clients[0];
            Client clientFromDb = ClientUpdateViewModel.clientDao.findByNameOrPhone(clientFromIntent.getNom(), clientFromIntent.getPrenom(), clientFromIntent.getTelephone());
            // Example: changing client A's phone to one already held by client B finds B, the ids
            // differ, and 10 is returned. A lookup that finds A itself counts as no clash.
            if (clientFromDb == null || clientFromDb.getIdClient().equals(clientFromIntent.getIdClient())) {
                ClientDaoImpl clientDaoImpl = (ClientDaoImpl) ClientUpdateViewModel.clientDao;
                // Checks that the calling thread is not inside a suspending transaction before
                // opening this one.
                clientDaoImpl.__db.assertNotSuspendingTransaction();
                clientDaoImpl.__db.beginTransaction();
                try {
                    clientDaoImpl.__updateAdapterOfClient.handle(clientFromIntent);
                    clientDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    clientDaoImpl.__db.endTransaction();
                }
                // The template takes nom then prenom, and it is formatted only after the update
                // has committed.
                this.message = String.format(this.message, clientFromIntent.getNom(), clientFromIntent.getPrenom());
                this.journalDao.logUpdate(this.message, AppUtils.currentUser);
                return 20;
            }
            // another client already has this name and phone
            return 10;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            ClientUpdateViewModel.status.onResult(result);
        }
    }

    public ClientUpdateViewModel(Application application) {
        super(application);
        clientDao = LocalDatabase.getInstance(application).getClientDao();
        clientRepository = new ClientRepository(application);
    }

    public Client getClient() {
        return this.clientLiveData.getValue();
    }
}
