/*
 * Saves a first account in one step. AccountSaveTask receives a User, an Ets and a Modele and
 * writes all three inside one database transaction on a background thread. It then hands the fixed
 * code 25 to the static status callback on the main thread. The constructor also stores the
 * payment-mode preference "modalitePaiement" as "OFFLINE".
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import app.dao.EtsDao;
import app.dao.EtsDaoImpl;
import app.dao.ModeleDao;
import app.dao.UserDao;

import androidx.lifecycle.AndroidViewModel;
import androidx.preference.PreferenceManager;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.User;

public class AccountViewModel extends AndroidViewModel {
    /**
     * Shared by every AccountSaveTask. onPostExecute calls it directly, so it must be assigned
     * before any task finishes.
     */
    public static ResultCallback status;

    public AccountViewModel(Application application) {
        super(application);
    }

    public static class AccountSaveTask extends AsyncTask<Object, Void, Integer> {
        public EtsDao etsDao;
        public ModeleDao modeleDao;
        public UserDao userDao;

        public AccountSaveTask(Application application) {
            this.userDao = LocalDatabase.getInstance(application).getUserDao();
            this.etsDao = LocalDatabase.getInstance(application).getEtsDao();
            this.modeleDao = LocalDatabase.getInstance(application).getModeleDao();
            // Written as soon as the task is built, before it executes, and apply() stores it
            // asynchronously. The value is kept even if the save later throws.
            PreferenceManager.getDefaultSharedPreferences(application).edit().putString("modalitePaiement", "OFFLINE").apply();
        }

        @Override
        public Integer doInBackground(Object... objects) {
            // Arguments are positional: objects[0] is the User, objects[1] the Ets and objects[2]
            // the Modele. A value of any other type throws ClassCastException.
            User user = (User) objects[0];
            Ets etsActuel = (Ets) objects[1];
            Modele modele = (Modele) objects[2];
            // user, ets and modele are saved in a single transaction
            EtsDaoImpl etsDaoImpl = (EtsDaoImpl) this.etsDao;
            // The transaction is opened on the database field of the Ets DAO, which must be an
            // EtsDaoImpl. The three inserts are committed together only if none of them throws.
            etsDaoImpl.database.beginTransaction();
            try {
                this.userDao.insertUser(user);
                this.etsDao.insert(etsActuel);
                this.modeleDao.insert(modele);
                etsDaoImpl.database.setTransactionSuccessful();
            } finally {
                // Runs on success and on exception alike. On an exception nothing is committed and
                // the error leaves doInBackground.
                etsDaoImpl.database.endTransaction();
            }
            // 25 is the only result code; reaching this line means all three inserts ran.
            return 25;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            AccountViewModel.status.onResult(result);
        }
    }
}
