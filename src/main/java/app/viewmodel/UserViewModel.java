package app.viewmodel;

import android.app.Application;

import app.dao.UserDao;

import b.r.a_2;

import com.galdedex.couture.daos.LocalDatabase;

import java.util.concurrent.Executor;

/**
 * Exposes the user DAO and the database executor; it runs no work itself.
 */
public class UserViewModel extends a_2 {
    public Executor executor;
    public UserDao userDao;

    public UserViewModel(Application application) {
        super(application);
        this.userDao = LocalDatabase.getInstance(application).getDao9();
        this.executor = LocalDatabase.getInstance(application).executor;
    }
}
