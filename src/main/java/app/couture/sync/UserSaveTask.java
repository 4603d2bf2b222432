package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import com.galdedex.couture.models.User;

/**
 * Runs after a user's remote save. A user marked "deleted" is removed locally; any other has its
 * status cleared in one transaction.
 */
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
            ((UserDaoImpl) userDao).deleteUser(user);
            return;
        }
        String id = user.getId();
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        userDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = userDaoImpl.__preparedStmtOfClearStatus.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The finally block ends the transaction and releases the shared statement even when the
        // update throws.
        userDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            userDaoImpl.__db.setTransactionSuccessful();
        } finally {
            userDaoImpl.__db.endTransaction();
            userDaoImpl.__preparedStmtOfClearStatus.release(statement);
        }
    }
}
