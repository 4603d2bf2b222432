/*
 * Saves a given list of users in one go when run, by reaching past the UserDao interface into the
 * concrete DAO's database and insert adapter.
 */
package app.configuration.tasks;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import com.galdedex.couture.models.User;

import java.util.List;

public final class UserInsertTask implements Runnable {
    public final List<User> users;
    public final UserDao userDao;

    public UserInsertTask(UserDao userDao, List<User> users) {
        this.userDao = userDao;
        this.users = users;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException unless the DAO passed in is a UserDaoImpl.
        final UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        // Inserts the whole list inside a single transaction
        userDaoImpl.database.assertNotSuspendingTransaction();
        userDaoImpl.database.beginTransaction();
        try {
            userDaoImpl.insertUserAdapter.insert(users);
            // Without this mark, endTransaction rolls back every insert of the list.
            userDaoImpl.database.setTransactionSuccessful();
        } finally {
            userDaoImpl.database.endTransaction();
        }
    }
}
