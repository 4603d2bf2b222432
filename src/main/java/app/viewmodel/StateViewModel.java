/*
 * Holds state shared by screens: a loading flag, the user DAO and the database's executor, both
 * taken from LocalDatabase.getInstance, so work sent to executor uses the same database.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dao.UserDao;

import com.galdedex.couture.daos.LocalDatabase;

import java.util.concurrent.Executor;

public class StateViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> loading;

    public final UserDao userDao;
    public Executor executor;

    public StateViewModel(@NonNull Application app) {
        super(app);

        userDao = LocalDatabase.getInstance(app).getUserDao();
        executor = LocalDatabase.getInstance(app).executor;
        // Starts at false, so observers see "not loading" until a caller sets true.
        loading = new MutableLiveData<>(false);
    }
}
