/*
 * Saves a new client, its measurement and an optional order on a background AsyncTask, then
 * reports a numeric code through a static callback. addClient formats a journal message from the
 * client's names and passes it to SaveClientTask with the three objects. The task first looks the
 * client up by name or phone. If no client is found, it writes the rows in one transaction, logs
 * the message and yields 15. A match skips every write and yields 10.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.dao.CdeDao;
import app.dao.ClientDao;
import app.dao.ClientDaoImpl;
import app.dao.MesureDao;
import app.dao.OperationDao;
import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Mesure;

public class ClientCreateViewModel extends AndroidViewModel {
    /**
     * Static, so one callback is shared by all instances and tasks; onPostExecute calls it on the
     * main thread, so it has to be set before any task finishes.
     */
    public static ResultCallback notifier;

    public ClientCreateViewModel(@NonNull Application app) {
        super(app);
    }

    public void addClient(Client client, Mesure mesure, Cde cde) {
        String msg = String.format(getApplication().getString(R.string.setJourAjouterClient), client.getNom(), client.getPrenom());
        // The order matters: doInBackground reads client, mesure, cde and the message by position
        // 0 to 3.
        new SaveClientTask(getApplication()).execute(client, mesure, cde, msg);
    }

    public static class SaveClientTask extends AsyncTask<Object,Void,Void>{
        private ClientDao clientDao;
        private MesureDao mesureDao;
        private CdeDao cdeDao;
        private OperationDao journalDao;

        /**
         * Written in doInBackground and read in onPostExecute, which runs after it.
         */
        private Integer result;

        public SaveClientTask(Application app) {
            LocalDatabase db = LocalDatabase.getInstance(app);
            this.clientDao = db.getClientDao();
            this.cdeDao = db.getCdeDao();
            this.mesureDao = db.getMesureDao();
            this.journalDao = db.getOperationDao();
        }

        @Override
        protected Void doInBackground(Object... objects) {
            Client client = (Client) objects[0];
            Mesure mesure = (Mesure) objects[1];
            Cde cde = (Cde) objects[2];
            Client findClient = clientDao.findByNameOrPhone(client.getNom(), client.getPrenom(), client.getTelephone());
            // A null lookup is the only path that writes anything.
            if (findClient == null) {
                // Client, its measurements and the optional order are saved in one transaction
                ClientDaoImpl clientDaoImpl = (ClientDaoImpl) clientDao;
                clientDaoImpl.__db.beginTransaction();
                try {
                    clientDaoImpl.insert(client);
                    // The id is read after insert, so the insert must set the generated id
                    // on client before mesure and cde are linked.
                    mesure.setIdClient(client.getIdClient());
                    // The measurement is updated rather than inserted, carrying the new client id.
                    mesureDao.update(mesure);
                    if (cde != null) {
                        cde.setIdClient(client.getIdClient());
                        // AppUtils.currentUser is dereferenced here, so a user must be set
                        // whenever an order is passed.
                        cde.setIdUser(AppUtils.currentUser.getId());
                        cdeDao.insert(cde);
                    }
                    clientDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    clientDaoImpl.__db.endTransaction();
                }
                // The journal entry is written after the transaction has ended, and only for a
                // newly saved client.
                journalDao.logUpdate(objects[3].toString(), AppUtils.currentUser);
                result = 15;
            } else {
                result = 10;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            notifier.onResult(result);
        }
    }

}
