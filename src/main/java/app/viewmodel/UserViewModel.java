/*
 * Holds the user DAO and the LocalDatabase executor; ResetPasswordRunnable reads userDao from it
 * to find and update users.
 */
package app.viewmodel;

import android.app.Application;

import app.dao.UserDao;

import androidx.lifecycle.AndroidViewModel;

import com.galdedex.couture.daos.LocalDatabase;

import java.util.concurrent.Executor;

public class UserViewModel extends AndroidViewModel {
    public Executor executor;
    public UserDao userDao;

    public UserViewModel(Application application) {
        super(application);
        this.userDao = LocalDatabase.getInstance(application).getUserDao();
        this.executor = LocalDatabase.getInstance(application).executor;
    }
}
