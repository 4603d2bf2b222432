package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.dao.CdeChangeListener;

import b.r.a_2;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;

/**
 * Only the cde DAO is set at construction; cdeLiveData starts null.
 */
public class CdeViewModel2 extends a_2 {
    public CdeChangeListener cdeDao;
    public LiveData<Cde> cdeLiveData;

    public CdeViewModel2(Application application) {
        super(application);
        this.cdeDao = LocalDatabase.getInstance(application).getDao1();
    }
}
