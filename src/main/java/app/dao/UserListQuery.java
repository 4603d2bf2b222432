/*
 * Runs a prepared Room query on the database held by a UserDaoImpl and maps every returned row
 * into a User, giving a list in cursor order. Column positions are found once per call; each row
 * is then copied through setters, with the 0/1 isEnabled integer turned into a boolean and
 * passwordResetInfos rebuilt from text through Converters. The cursor is closed after every call,
 * while the query is kept for later calls until finalize() releases it.
 */
package app.dao;

import android.database.Cursor;

import com.galdedex.couture.models.User;

import app.phone.format.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable: call() returns Object, which callers cast to List<User>.
 */
public class UserListQuery implements Callable {
    /**
     * Supplies only its database field.
     */
    public final UserDaoImpl dao;

    /**
     * Bound before use and shared by every call(); released only in finalize().
     */
    public final RoomSQLiteQuery query;

    public UserListQuery(UserDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Releases the query once this callable is no longer referenced.
    public void finalize() {
        // call() never releases the query, so this is the only place it goes back to Room's pool.
        query.release();
    }

    @Override
    public Object call() {
        // No in-memory copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Any of these thirteen columns missing from the result makes the lookup throw before
            // a row is read.
            final int _cursorIndexOfNomAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "nomAgent");
            final int _cursorIndexOfPrenomAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "prenomAgent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateInscription = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInscription");
            final int _cursorIndexOfPseudo = CursorUtil.getColumnIndexOrThrow(_cursor, "pseudo");
            final int _cursorIndexOfMotPasse = CursorUtil.getColumnIndexOrThrow(_cursor, "motPasse");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfIdEts = CursorUtil.getColumnIndexOrThrow(_cursor, "idEts");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfLastConnexion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnexion");
            final int _cursorIndexOfPasswordResetInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordResetInfos");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Presized with getCount(); an empty result gives an empty list, never null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final User _item;
                final String _tmpNomAgent;
                _tmpNomAgent = _cursor.getString(_cursorIndexOfNomAgent);
                final String _tmpPrenomAgent;
                _tmpPrenomAgent = _cursor.getString(_cursorIndexOfPrenomAgent);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Long _tmpDateInscription;
                // Checking isNull keeps a NULL dateInscription or lastConnexion as null instead of
                // going through getLong.
                if (_cursor.isNull(_cursorIndexOfDateInscription)) {
                    _tmpDateInscription = null;
                } else {
                    _tmpDateInscription = _cursor.getLong(_cursorIndexOfDateInscription);
                }
                final String _tmpPseudo;
                _tmpPseudo = _cursor.getString(_cursorIndexOfPseudo);
                final String _tmpMotPasse;
                _tmpMotPasse = _cursor.getString(_cursorIndexOfMotPasse);
                final String _tmpProfile;
                _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
                final String _tmpIdEts;
                _tmpIdEts = _cursor.getString(_cursorIndexOfIdEts);
                final String _tmpPhotoUri;
                _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Only 0 reads as disabled; any other stored integer reads as enabled.
                _tmpIsEnabled = _tmp != 0;
                final Long _tmpLastConnexion;
                if (_cursor.isNull(_cursorIndexOfLastConnexion)) {
                    _tmpLastConnexion = null;
                } else {
                    _tmpLastConnexion = _cursor.getLong(_cursorIndexOfLastConnexion);
                }
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPasswordResetInfos);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item = new User();
                _item.setNomAgent(_tmpNomAgent);
                _item.setPrenomAgent(_tmpPrenomAgent);
                _item.setId(_tmpId);
                _item.setDateInscription(_tmpDateInscription);
                _item.setPseudo(_tmpPseudo);
                _item.setMotPasse(_tmpMotPasse);
                _item.setProfile(_tmpProfile);
                _item.setIdEts(_tmpIdEts);
                _item.setPhotoUri(_tmpPhotoUri);
                _item.setIsEnabled(_tmpIsEnabled);
                _item.setLastConnexion(_tmpLastConnexion);
                // The text column is turned back into an object by Converters, the reverse of how
                // the DAO's adapters store it.
                _item.setPasswordResetInfos(Converters.toPasswordResetInfos(_tmp_1));
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so the cursor is freed even if mapping throws; the query is left
            // open for the next call.
            _cursor.close();
        }
    }
}
