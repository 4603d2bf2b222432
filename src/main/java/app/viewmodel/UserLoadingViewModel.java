/*
 * Holds a loading flag that starts as false, plus the user DAO and the database executor taken
 * from LocalDatabase, for work on user data off the main thread.
 */
package app.viewmodel;

import android.app.Application;

import app.dao.UserDao;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galdedex.couture.daos.LocalDatabase;

import java.util.concurrent.Executor;

public class UserLoadingViewModel extends AndroidViewModel {
    /**
     * Starts as false, so observers see a not-loading state before any work begins.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    public Executor executor;
    public UserDao userDao;

    public UserLoadingViewModel(Application application) {
        super(application);
        this.userDao = LocalDatabase.getInstance(application).getUserDao();
        this.executor = LocalDatabase.getInstance(application).executor;
    }
}
