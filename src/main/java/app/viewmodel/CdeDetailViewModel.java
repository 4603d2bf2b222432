/*
 * Holds the order DAO taken from LocalDatabase.getInstance and a slot for one order's LiveData,
 * which other code must fill in.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.dao.CdeDao;

import androidx.lifecycle.AndroidViewModel;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;

/**
 * Only the cde DAO is set at construction; cdeLiveData starts null.
 */
public class CdeDetailViewModel extends AndroidViewModel {
    public CdeDao cdeDao;
    /**
     * Calling observe on it before it is assigned throws NullPointerException.
     */
    public LiveData<Cde> cdeLiveData;

    public CdeDetailViewModel(Application application) {
        super(application);
        this.cdeDao = LocalDatabase.getInstance(application).getCdeDao();
    }
}
