/*
 * Checks login credentials against either a remote collection or the local user table. In remote
 * mode LoginTask returns a pending Task for a one-document query by pseudo on the admin or agent
 * collection, and onPostExecute attaches a RemoteLoginListener to it. In local mode it reads the
 * first non-deleted user with that pseudo, requires its profile to match, and verifies the
 * password with checkPassword. The resulting code and the loaded user go to the static loginStatus
 * callback. A successful check stores the user in AppUtils.currentUser, which is app-wide state.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.phone.format.Converters;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Task;

public class LoginViewModel extends AndroidViewModel {
    /**
     * Shared by all tasks. In local mode it receives (code, user), so it must be set before a
     * local task finishes.
     */
    public static ResultCallback loginStatus;

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Returns 60 for a wrong password, 45 for a disabled account and 65 for success. The password
     * is hashed with the user's dateInscription as salt and compared with the stored hash. The
     * enabled flag is checked only after the password matches, so a disabled account with a wrong
     * password still gets 60.
     */
    public static int checkPassword(User userFromDb, String motPasse) {
        if (!AppUtils.hashWithSalt(motPasse, String.valueOf(userFromDb.getDateInscription())).equals(userFromDb.getMotPasse())) {
            return 60;
        }
        if (!userFromDb.getIsEnabled()) {
            return 45;
        }
        // Only a full success changes the app-wide current user.
        AppUtils.currentUser = userFromDb;
        return 65;
    }

    public void login(String pseudo, String profile, String motPasse, boolean remoteCheckRequired) {
        // Arguments are passed positionally as Objects and read back by index in doInBackground.
        // The boolean is boxed here and parsed from its string form there.
        new LoginTask(this.mApplication).execute(pseudo, profile, motPasse, remoteCheckRequired);
    }

    /**
     * Remote mode returns an object that goes to a RemoteLoginListener; local mode returns an
     * Integer code to loginStatus.
     */
    public static class LoginTask extends AsyncTask<Object, Void, Object> {
        public User user = null;
        public String motPasse;
        /**
         * Kept in a field so that onPostExecute, on the main thread, knows which kind of result it
         * has received.
         */
        public boolean remoteCheckRequired;
        public UserDao userDao;

        public LoginTask(Application application) {
            this.userDao = LocalDatabase.getInstance(application).getUserDao();
        }

        @Override
        public Object doInBackground(Object... objects) {
            String pseudo = objects[0].toString();
            String profile = objects[1].toString();
            this.motPasse = objects[2].toString();
            // Boolean.parseBoolean gives true only for "true", ignoring case; any other text means
            // local mode.
            this.remoteCheckRequired = Boolean.parseBoolean(objects[3].toString());
            if (this.remoteCheckRequired) {
                // Only the exact profile "ADMIN" selects the admin collection; any other value
                // selects the agent collection. The Task is returned before it completes and is
                // handled in onPostExecute.
                return (profile.equals("ADMIN") ? Converters.adminCollection() : Converters.agentCollection()).whereEqualTo("pseudo", pseudo).limit(1L).get();
            }
            UserDaoImpl userDaoImpl = (UserDaoImpl) this.userDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where pseudo=? and (status is null or status<>'deleted')", 1);
            // A null pseudo is bound as SQL NULL, which pseudo=? never matches, so no user is
            // found.
            if (pseudo == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, pseudo);
            }
            userDaoImpl.database.assertNotSuspendingTransaction();
            // Each column index below is resolved once before reading rows; getColumnIndexOrThrow
            // throws if a column is missing.
            Cursor cursor = DBUtil.query(userDaoImpl.database, query, false, null);
            User userFromDb;
            try {
                int nomAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomAgent");
                int prenomAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prenomAgent");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int dateInscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInscription");
                int pseudoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pseudo");
                int motPasseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "motPasse");
                int profileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile");
                int idEtsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idEts");
                int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
                int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
                int lastConnexionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastConnexion");
                int passwordResetInfosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passwordResetInfos");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                // Only the first row is mapped, even if several non-deleted users share the
                // pseudo.
                if (cursor.moveToFirst()) {
                    userFromDb = new User();
                    userFromDb.setNomAgent(cursor.getString(nomAgentIndex));
                    userFromDb.setPrenomAgent(cursor.getString(prenomAgentIndex));
                    userFromDb.setId(cursor.getString(idIndex));
                    userFromDb.setDateInscription(cursor.isNull(dateInscriptionIndex) ? null : Long.valueOf(cursor.getLong(dateInscriptionIndex)));
                    userFromDb.setPseudo(cursor.getString(pseudoIndex));
                    userFromDb.setMotPasse(cursor.getString(motPasseIndex));
                    userFromDb.setProfile(cursor.getString(profileIndex));
                    userFromDb.setIdEts(cursor.getString(idEtsIndex));
                    userFromDb.setPhotoUri(cursor.getString(photoUriIndex));
                    // isEnabled is stored as an integer, and any non-zero value means enabled.
                    userFromDb.setIsEnabled(cursor.getInt(isEnabledIndex) != 0);
                    userFromDb.setLastConnexion(cursor.isNull(lastConnexionIndex) ? null : Long.valueOf(cursor.getLong(lastConnexionIndex)));
                    userFromDb.setPasswordResetInfos(Converters.toPasswordResetInfos(cursor.getString(passwordResetInfosIndex)));
                    userFromDb.setStatus(cursor.getString(statusIndex));
                } else {
                    userFromDb = null;
                }
            } finally {
                // The cursor and the pooled query are released even if mapping throws.
                cursor.close();
                query.release();
            }
            this.user = userFromDb;
            // A missing user, or a profile that differs from the requested one, yields 60, the
            // same code as a wrong password.
            if (this.user != null && this.user.getProfile().equals(profile)) {
                return LoginViewModel.checkPassword(this.user, this.motPasse);
            }
            return 60;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (this.remoteCheckRequired) {
                ((Task) result).addOnCompleteListener(new RemoteLoginListener(this));
            } else {
                // In this mode the result is always an Integer code. It is passed with the loaded
                // user, which is null when no row matched.
                LoginViewModel.loginStatus.onResult(Integer.parseInt(result.toString()), this.user);
            }
        }
    }
}
