package app.configuration.tasks;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import com.galdedex.couture.models.User;

import java.util.List;

public final class InsertListTask implements Runnable {
    public final List<User> items;
    public final UserDao database;

    public InsertListTask(UserDao database, List<User> items) {
        this.database = database;
        this.items = items;
    }

    @Override
    public final void run() {
        // Only a UserDaoImpl is accepted; any other UserDao implementation fails here with
        // ClassCastException.
        final UserDaoImpl userDao = (UserDaoImpl) database;
        // Inserts the whole list inside a single transaction
        userDao.database.assertNotSuspendingTransaction();
        userDao.database.beginTransaction();
        try {
            userDao.insertUserAdapter.insert(items);
            userDao.database.setTransactionSuccessful();
        } finally {
            // Sits in finally, so it runs even when the batch insert throws.
            userDao.database.endTransaction();
        }
    }
}
