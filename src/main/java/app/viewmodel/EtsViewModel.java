/*
 * Saves an establishment in the local database on an AsyncTask and sends code 20 to the static
 * callback. The static etsDao and callback must be set by building the view model and assigning
 * the callback before EtsSaveTask runs.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;

import app.dao.EtsDao;

public class EtsViewModel extends AndroidViewModel {
    public static EtsDao etsDao;
    public LiveData<Ets> ets;
    public static ResultCallback callback;

    public EtsViewModel(Application application) {
        super(application);
        etsDao = LocalDatabase.getInstance(application).getEtsDao();
    }

    /*
     * Traitement de l'etablissement en arriere-plan, resultat 20
     * */
    public static class EtsSaveTask extends AsyncTask<Ets, Void, Integer> {
        @Override
        public Integer doInBackground(Ets[] etsObjects) {
            // Only the first argument is inserted, and any others are ignored.
            etsDao.insert(etsObjects[0]);
            return 20;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            callback.onResult(result);
        }
    }


}
