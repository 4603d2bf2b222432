/*
 * Runs ClientDaoImpl.markDeleted for one client on whatever thread executes it, passing the client
 * id together with the order and measure DAOs. This happens inside a transaction on the client
 * DAO's database. Afterwards a localized journal entry naming the client is written for
 * AppUtils.currentUser.
 */
package app.viewmodel;

import app.dao.CdeDao;
import app.dao.ClientDaoImpl;
import app.dao.MesureDao;
import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Client;

public final class ClientDeleteRunnable implements Runnable {
   public final ClientViewModel viewModel;
   public final Client client;
   public final CdeDao cdeDao;
   public final MesureDao mesureDao;

   public ClientDeleteRunnable(ClientViewModel viewModel, Client client, CdeDao cdeDao, MesureDao mesureDao) {
      this.viewModel = viewModel;
      this.client = client;
      this.cdeDao = cdeDao;
      this.mesureDao = mesureDao;
   }

   @Override
   public final void run() {
      ClientViewModel viewModel = this.viewModel;
      Client client = this.client;
      String idClient = client.getIdClient();
      // The view model's clientDao must be a ClientDaoImpl, because the transaction is driven
      // through its __db field.
      ClientDaoImpl clientDaoImpl = (ClientDaoImpl) viewModel.clientDao;
      // If markDeleted throws, setTransactionSuccessful() is skipped, endTransaction() still runs
      // and no journal entry is written.
      clientDaoImpl.__db.beginTransaction();
      try {
         ClientDaoImpl.markDeleted(clientDaoImpl, idClient, this.cdeDao, this.mesureDao);
         clientDaoImpl.__db.setTransactionSuccessful();
      } finally {
         clientDaoImpl.__db.endTransaction();
      }
      // The journal write comes after endTransaction, so it is committed separately from the
      // delete. The entry names the client as "nom prenom".
      viewModel.journalDao.logUpdate(viewModel.mApplication.getString(R.string.setJournalClientSupprimer,
              client.getNom() + " " + client.getPrenom()), AppUtils.currentUser);
   }
}
