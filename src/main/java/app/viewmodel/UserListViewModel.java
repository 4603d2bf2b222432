/*
 * Runs one user change on a background AsyncTask chosen by a numeric action code, then passes the
 * outcome to a static callback. Actions 20 and 25 update or insert a User, and each is refused
 * with 10 when another user already holds the pseudo. Actions 50, 45 and 30 enable, disable or
 * delete a user by id through the DAO's pooled statements, each inside its own transaction. An
 * unknown code changes nothing. The task returns the action code itself, or 10 on a pseudo clash,
 * and onPostExecute hands it to notifier, which has to be set first.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.User;

import java.util.List;

public class UserListViewModel extends AndroidViewModel {
    /**
     * Static and shared by every task; it receives either the action code or 10.
     */
    public static ResultCallback notifier;
    public UserDao userDao;
    public LiveData<List<User>> users;

    public UserListViewModel(@NonNull Application app) {
        super(app);
        userDao = LocalDatabase.getInstance(app).getUserDao();
    }

    public static class UserSaveTask extends AsyncTask<Object, Void, Integer> {
        private UserDao userDao;

        public UserSaveTask(Application app) {
            this.userDao = LocalDatabase.getInstance(app).getUserDao();
        }

        @Override
        protected Integer doInBackground(Object... objects) {
            // The first argument must be a boxed Integer; anything else fails the cast and the
            // task throws.
            int action = (int) objects[0];
            // 10 means the pseudo is already used by another user
            switch (action) {
                case 20:
                    User user = (User) objects[1];
                    User findUser = userDao.findByPseudo(user.getPseudo());
                    // An update is allowed when the pseudo is free or owned by this same user,
                    // e.g. user 7 keeping pseudo "ana" that user 7 already holds; if user 3 holds
                    // it, 10 is returned and nothing is written.
                    if (findUser == null || findUser.getId().equals(user.getId())) {
                        userDao.updateUser(user);
                    } else {
                        return 10;
                    }
                    break;
                case 25:
                    User addUser = (User) objects[1];
                    User findAddUser = userDao.findByPseudo(addUser.getPseudo());
                    // For a new user, any existing holder of the pseudo blocks the insert.
                    if (findAddUser == null) {
                        userDao.insertUser(addUser);
                    } else {
                        return 10;
                    }
                    break;
                case 50:
                    // The id is converted to text and bound as a string parameter.
                    String enableId = objects[1].toString();
                    UserDaoImpl enableDao = (UserDaoImpl) userDao;
                    enableDao.database.assertNotSuspendingTransaction();
                    // The pooled statement is released in the finally block below, so it returns
                    // to the pool even when the update fails.
                    SupportSQLiteStatement enableStmt = enableDao.enableUserStatement.acquire();
                    if (enableId == null) {
                        enableStmt.bindNull(1);
                    } else {
                        enableStmt.bindString(1, enableId);
                    }
                    // Committed only once setTransactionSuccessful has run; an exception ends the
                    // transaction rolled back.
                    enableDao.database.beginTransaction();
                    try {
                        enableStmt.executeUpdateDelete();
                        enableDao.database.setTransactionSuccessful();
                    } finally {
                        enableDao.database.endTransaction();
                        enableDao.enableUserStatement.release(enableStmt);
                    }
                    break;
                case 45:
                    String disableId = objects[1].toString();
                    UserDaoImpl disableDao = (UserDaoImpl) userDao;
                    disableDao.database.assertNotSuspendingTransaction();
                    // Same statement, transaction and release pattern as the enable branch, using
                    // the disable statement.
                    SupportSQLiteStatement disableStmt = disableDao.disableUserStatement.acquire();
                    if (disableId == null) {
                        disableStmt.bindNull(1);
                    } else {
                        disableStmt.bindString(1, disableId);
                    }
                    disableDao.database.beginTransaction();
                    try {
                        disableStmt.executeUpdateDelete();
                        disableDao.database.setTransactionSuccessful();
                    } finally {
                        disableDao.database.endTransaction();
                        disableDao.disableUserStatement.release(disableStmt);
                    }
                    break;
                case 30:
                    String deleteId = objects[1].toString();
                    UserDaoImpl deleteDao = (UserDaoImpl) userDao;
                    deleteDao.database.assertNotSuspendingTransaction();
                    // Same pattern again, using the delete statement.
                    SupportSQLiteStatement deleteStmt = deleteDao.deleteUserStatement.acquire();
                    if (deleteId == null) {
                        deleteStmt.bindNull(1);
                    } else {
                        deleteStmt.bindString(1, deleteId);
                    }
                    deleteDao.database.beginTransaction();
                    try {
                        deleteStmt.executeUpdateDelete();
                        deleteDao.database.setTransactionSuccessful();
                    } finally {
                        deleteDao.database.endTransaction();
                        deleteDao.deleteUserStatement.release(deleteStmt);
                    }
                    break;
            }
            // Returning the request code lets the callback tell which operation finished; 10 only
            // comes from the early returns above.
            return action;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            notifier.onResult(integer);
        }
    }
}
