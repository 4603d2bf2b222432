/*
 * Holds the Mesure DAO from the shared local database and an observable map of measures keyed by
 * string, for screens to observe.
 */
package app.viewmodel;

import android.app.Application;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Mesure;

import java.util.HashMap;

import app.dao.MesureDao;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MesureViewModel extends AndroidViewModel {
    /**
     * Keyed by string.
     */
    public MutableLiveData<HashMap<String, Mesure>> mesuresLiveData = new MutableLiveData<>();
    public MesureDao mesureDao;

    public MesureViewModel(Application application) {
        super(application);
        mesureDao = LocalDatabase.getInstance(application).getMesureDao();
    }

}
