/*
 * Reads and updates a client's measures off the main thread. MesureSaveTask picks its work from
 * the request code in objects[0]. Codes 20 and 25 update one Mesure and journal the change under
 * its client's name, and code 40 loads a client, its measures and all models into one map. On the
 * main thread, code 40 publishes that map to the static clientResult and every other code is
 * echoed to the static status callback.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import app.dao.ClientDao;
import app.dao.MesureDao;
import app.dao.MesureDaoImpl;
import app.dao.ModeleDao;
import app.dao.OperationDao;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;

import java.util.HashMap;
import java.util.List;

public class ModeleMesuresViewModel extends AndroidViewModel {
    /**
     * Static, so a loaded result outlives any one view model and reaches every observer.
     */
    public static MutableLiveData<HashMap<String, Object>> clientResult = new MutableLiveData<>();
    public static ResultCallback status;
    public HashMap<String, String> enteredTexts = new HashMap<>();
    public ModeleDao modeleDao;
    public androidx.lifecycle.MutableLiveData<HashMap<String, Modele>> modelesResult;

    public ModeleMesuresViewModel(Application application) {
        super(application);
        this.modeleDao = LocalDatabase.getInstance(application).getModeleDao();
    }

    /**
     * Keys are designations; if two models share one, the later in the list wins. An empty list
     * gives an empty map.
     */
    public static HashMap<String, Modele> toModeleMap(List<Modele> list) {
        HashMap<String, Modele> modeleMap = new HashMap<>();
        for (Modele modele : list) {
            modeleMap.put(modele.getDesignationModele(), modele);
        }
        return modeleMap;
    }

    public static class MesureSaveTask extends AsyncTask<Object, Void, HashMap<String, Object>> {
        public String message;
        public int requestCode;
        public ClientDao clientDao;
        public MesureDao mesureDao;
        public ModeleDao modeleDao;
        public OperationDao journalDao;
        public Application application;

        public MesureSaveTask(Application application) {
            this.clientDao = LocalDatabase.getInstance(application).getClientDao();
            this.mesureDao = LocalDatabase.getInstance(application).getMesureDao();
            this.modeleDao = LocalDatabase.getInstance(application).getModeleDao();
            this.journalDao = LocalDatabase.getInstance(application).getOperationDao();
            this.application = application;
        }

        @Override
        public HashMap<String, Object> doInBackground(Object... objects) {
            // Stored because onPostExecute receives only the result and needs the code to route
            // it.
            this.requestCode = Integer.parseInt(objects[0].toString());
            switch (this.requestCode) {
                // Code 20 writes through __updateAdapterOfMesure inside its own transaction, code
                // 25 through mesureDao.update; both journal the same message.
                case 20:
                    Mesure mesure = (Mesure) objects[1];
                    // The client is fetched before the update so its nom and prenom can fill the
                    // journal text. It must exist, because both names are read.
                    Client clientFrom = this.clientDao.findClientById(mesure.getIdClient());
                    MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) this.mesureDao;
                    mesureDaoImpl.__db.assertNotSuspendingTransaction();
                    mesureDaoImpl.__db.beginTransaction();
                    try {
                        mesureDaoImpl.__updateAdapterOfMesure.handle(mesure);
                        mesureDaoImpl.__db.setTransactionSuccessful();
                    } finally {
                        mesureDaoImpl.__db.endTransaction();
                    }
                    this.message = this.application.getString(R.string.setJourModifierMesureClient, clientFrom.getNom(), clientFrom.getPrenom());
                    this.journalDao.logUpdate(this.message, AppUtils.currentUser);
                    break;
                case 25:
                    Mesure mesure2 = (Mesure) objects[1];
                    this.mesureDao.update(mesure2);
                    // Here the client is fetched after the update; the journal text is the same as
                    // for code 20.
                    Client clientOfMesure = this.clientDao.findClientById(mesure2.getIdClient());
                    this.message = this.application.getString(R.string.setJourModifierMesureClient, clientOfMesure.getNom(), clientOfMesure.getPrenom());
                    this.journalDao.logUpdate(this.message, AppUtils.currentUser);
                    break;
                case 40:
                    String idClient = objects[1].toString();
                    // For this code objects[1] is a client id, not a Mesure.
                    List<Mesure> listeMesures = this.mesureDao.findByKey(idClient);
                    Client client = this.clientDao.findClientById(idClient);
                    HashMap<String, Modele> mesureModeles = ModeleMesuresViewModel.toModeleMap(this.modeleDao.findAll());
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Readers of clientResult must use these exact keys: "clients" holds one
                    // Client, "listeMesures" the measure list and "modeles" the
                    // designation-to-model map.
                    hashMap.put("clients", client);
                    hashMap.put("listeMesures", listeMesures);
                    hashMap.put("modeles", mesureModeles);
                    return hashMap;
            }
            // Codes 20 and 25 return null, and so does any unknown code. An unknown code still
            // reaches status in onPostExecute without any work done.
            return null;
        }

        @Override
        public void onPostExecute(HashMap<String, Object> result) {
            super.onPostExecute(result);
            if (this.requestCode == 40) {
                // setValue is allowed here because onPostExecute runs on the main thread.
                ModeleMesuresViewModel.clientResult.setValue(result);
            } else {
                ModeleMesuresViewModel.status.onResult(this.requestCode);
            }
        }
    }
}
