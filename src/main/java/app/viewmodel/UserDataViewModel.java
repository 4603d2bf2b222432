/*
 * Creates the user-data LiveData lazily on the first getData call. Only if a user is logged in, it
 * also starts a new thread running UserLoadRunnable to fill it.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.dao.EtsDaoHolder;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galdedex.couture.daos.LocalDatabase;

import java.util.HashMap;

public class UserDataViewModel extends AndroidViewModel {
    public EtsDaoHolder dao;
    public String userId;
    public MutableLiveData<HashMap<String, Object>> dataLiveData;

    public UserDataViewModel(Application application, String userId) {
        super(application);
        this.dao = LocalDatabase.getInstance(application).getEtsDaoHolder();
        this.userId = userId;
    }

    public LiveData<HashMap<String, Object>> getData() {
        // Later calls return the same LiveData without starting another load. If no user was
        // logged in at the first call, it stays empty and the load is not retried.
        if (this.dataLiveData == null) {
            this.dataLiveData = new MutableLiveData<>();
            if (AppUtils.currentUser != null) {
                new Thread(new UserLoadRunnable(this)).start();
            }
        }
        return this.dataLiveData;
    }
}
