package app.viewmodel;

import android.app.Application;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Mesure;

import java.util.HashMap;

import app.dao.MesureDao;

public class MesureViewModel extends b.r.a_2 {
    /**
     * Keyed by string.
     */
    public b.r.s<HashMap<String, Mesure>> mesuresLiveData = new b.r.s<>();
    public MesureDao mesureDao;

    public MesureViewModel(Application application) {
        super(application);
        LocalDatabase localDatabase = LocalDatabase.getInstance(application);
        mesureDao = localDatabase.getMesureDao();
    }

}
