/*
 * Settles one User locally after a remote write. A status of "deleted" removes the row through
 * deleteUser. Any other status, null included, runs the statement in clearStatusStatement, bound
 * with the user's id, inside a Room transaction.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import com.galdedex.couture.models.User;

public final class UserSaveTask implements Runnable {
    public final User user;
    public final UserDao userDao;

    public UserSaveTask(User user, UserDao userDao) {
        this.user = user;
        this.userDao = userDao;
    }

    @Override
    public final void run() {
        User user = this.user;
        UserDao userDao = this.userDao;
        if ("deleted".equals(user.getStatus())) {
            userDao.deleteUser(user);
            return;
        }
        String id = user.getId();
        // The cast reaches the Room-generated implementation's database and shared statement; any
        // other UserDao throws ClassCastException here.
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        userDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = userDaoImpl.clearStatusStatement.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        userDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            userDaoImpl.database.setTransactionSuccessful();
        } finally {
            userDaoImpl.database.endTransaction();
            userDaoImpl.clearStatusStatement.release(statement);
        }
    }
}
