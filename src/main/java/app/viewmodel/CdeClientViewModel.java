/*
 * Holds the client DAO taken from LocalDatabase.getInstance and a slot for one client's LiveData,
 * which other code must fill in.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.dao.ClientDao;

import androidx.lifecycle.AndroidViewModel;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;

/**
 * Only the client DAO is set at construction; clientLiveData starts null.
 */
public class CdeClientViewModel extends AndroidViewModel {
    public ClientDao clientDao;
    /**
     * Calling observe on it before it is assigned throws NullPointerException.
     */
    public LiveData<Client> clientLiveData;

    public CdeClientViewModel(Application application) {
        super(application);
        this.clientDao = LocalDatabase.getInstance(application).getClientDao();
    }
}
