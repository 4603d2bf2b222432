/*
 * Reads and writes User rows in a Room database. The constructor prepares three entity adapters,
 * for insert-or-replace, delete by id and update by id, plus four one-row statements that change
 * isEnabled or status; all bind against the same database. Each write runs its adapter inside its
 * own transaction, committed only when the adapter returns normally. findByPseudo reads one user
 * by pseudo, skipping rows whose status is 'deleted', and turns passwordResetInfos back into an
 * object through the same Converters class the adapters use for writing.
 */
package app.dao;

import android.database.Cursor;

import com.galdedex.couture.models.User;

import app.phone.format.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    /**
     * Every adapter, statement and query here runs against this database; UserListQuery also reads
     * it from this field.
     */
    public final RoomDatabase database;

    /**
     * Writes all thirteen User columns, replacing any row it clashes with.
     */
    public final EntityInsertionAdapter<User> insertUserAdapter;

    /**
     * Removes the row outright, unlike deleteUserStatement, which only sets status.
     */
    public final EntityDeletionOrUpdateAdapter<User> deleteUserAdapter;

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<User> updateUserAdapter;

    /**
     * Sets isEnabled to 0 and status to 'updated' for a single id.
     */
    public final SharedSQLiteStatement disableUserStatement;

    /**
     * Sets isEnabled to 1 and status to 'updated' for a single id.
     */
    public final SharedSQLiteStatement enableUserStatement;

    /**
     * Sets status to null for a single id; findByPseudo still treats such a row as not deleted.
     */
    public final SharedSQLiteStatement clearStatusStatement;

    // Soft delete: marks the user as deleted instead of removing the row.
    public final SharedSQLiteStatement deleteUserStatement;

    /**
     * Each adapter's bind() must fill placeholders in exactly the column order its createQuery()
     * lists, or values land in the wrong columns.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertUserAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: when the new row clashes with an existing one on a unique or primary
                // key, SQLite deletes the old row and inserts this one, so inserting also
                // overwrites.
                return "INSERT OR REPLACE INTO `User` (`nomAgent`,`prenomAgent`,`id`,`dateInscription`,`pseudo`,`motPasse`,`profile`,`idEts`,`photoUri`,`isEnabled`,`lastConnexion`,`passwordResetInfos`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, User value) {
                // Placeholders are 1-based and follow the column list above, 1 for nomAgent
                // through 13 for status; each null getter binds NULL, so no bind call is given a
                // null value.
                if (value.getNomAgent() == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindString(1, value.getNomAgent());
                }
                if (value.getPrenomAgent() == null) {
                    stmt.mDelegate.bindNull(2);
                } else {
                    stmt.mDelegate.bindString(2, value.getPrenomAgent());
                }
                if (value.getId() == null) {
                    stmt.mDelegate.bindNull(3);
                } else {
                    stmt.mDelegate.bindString(3, value.getId());
                }
                if (value.getDateInscription() == null) {
                    stmt.mDelegate.bindNull(4);
                } else {
                    stmt.mDelegate.bindLong(4, value.getDateInscription());
                }
                if (value.getPseudo() == null) {
                    stmt.mDelegate.bindNull(5);
                } else {
                    stmt.mDelegate.bindString(5, value.getPseudo());
                }
                if (value.getMotPasse() == null) {
                    stmt.mDelegate.bindNull(6);
                } else {
                    stmt.mDelegate.bindString(6, value.getMotPasse());
                }
                if (value.getProfile() == null) {
                    stmt.mDelegate.bindNull(7);
                } else {
                    stmt.mDelegate.bindString(7, value.getProfile());
                }
                if (value.getIdEts() == null) {
                    stmt.mDelegate.bindNull(8);
                } else {
                    stmt.mDelegate.bindString(8, value.getIdEts());
                }
                if (value.getPhotoUri() == null) {
                    stmt.mDelegate.bindNull(9);
                } else {
                    stmt.mDelegate.bindString(9, value.getPhotoUri());
                }
                final int _tmp;
                // isEnabled is stored as an integer: true binds 1 and false binds 0.
                _tmp = value.getIsEnabled() ? 1 : 0;
                stmt.mDelegate.bindLong(10, _tmp);
                if (value.getLastConnexion() == null) {
                    stmt.mDelegate.bindNull(11);
                } else {
                    stmt.mDelegate.bindLong(11, value.getLastConnexion());
                }
                final String _tmp_1;
                // passwordResetInfos is stored as text produced by Converters; a null string from
                // the converter is written as NULL.
                _tmp_1 = Converters.fromPasswordResetInfos(value.getPasswordResetInfos());
                if (_tmp_1 == null) {
                    stmt.mDelegate.bindNull(12);
                } else {
                    stmt.mDelegate.bindString(12, _tmp_1);
                }
                if (value.getStatus() == null) {
                    stmt.mDelegate.bindNull(13);
                } else {
                    stmt.mDelegate.bindString(13, value.getStatus());
                }
            }
        };
        this.deleteUserAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                // If the id is null, NULL is bound, and `id` = NULL is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, User value) {
                if (value.getId() == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindString(1, value.getId());
                }
            }
        };
        this.updateUserAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop the statement and throw; the id column
                // is also rewritten, with the same value used to find the row.
                return "UPDATE OR ABORT `User` SET `nomAgent` = ?,`prenomAgent` = ?,`id` = ?,`dateInscription` = ?,`pseudo` = ?,`motPasse` = ?,`profile` = ?,`idEts` = ?,`photoUri` = ?,`isEnabled` = ?,`lastConnexion` = ?,`passwordResetInfos` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, User value) {
                if (value.getNomAgent() == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindString(1, value.getNomAgent());
                }
                if (value.getPrenomAgent() == null) {
                    stmt.mDelegate.bindNull(2);
                } else {
                    stmt.mDelegate.bindString(2, value.getPrenomAgent());
                }
                if (value.getId() == null) {
                    stmt.mDelegate.bindNull(3);
                } else {
                    stmt.mDelegate.bindString(3, value.getId());
                }
                if (value.getDateInscription() == null) {
                    stmt.mDelegate.bindNull(4);
                } else {
                    stmt.mDelegate.bindLong(4, value.getDateInscription());
                }
                if (value.getPseudo() == null) {
                    stmt.mDelegate.bindNull(5);
                } else {
                    stmt.mDelegate.bindString(5, value.getPseudo());
                }
                if (value.getMotPasse() == null) {
                    stmt.mDelegate.bindNull(6);
                } else {
                    stmt.mDelegate.bindString(6, value.getMotPasse());
                }
                if (value.getProfile() == null) {
                    stmt.mDelegate.bindNull(7);
                } else {
                    stmt.mDelegate.bindString(7, value.getProfile());
                }
                if (value.getIdEts() == null) {
                    stmt.mDelegate.bindNull(8);
                } else {
                    stmt.mDelegate.bindString(8, value.getIdEts());
                }
                if (value.getPhotoUri() == null) {
                    stmt.mDelegate.bindNull(9);
                } else {
                    stmt.mDelegate.bindString(9, value.getPhotoUri());
                }
                final int _tmp;
                _tmp = value.getIsEnabled() ? 1 : 0;
                stmt.mDelegate.bindLong(10, _tmp);
                if (value.getLastConnexion() == null) {
                    stmt.mDelegate.bindNull(11);
                } else {
                    stmt.mDelegate.bindLong(11, value.getLastConnexion());
                }
                final String _tmp_1;
                _tmp_1 = Converters.fromPasswordResetInfos(value.getPasswordResetInfos());
                if (_tmp_1 == null) {
                    stmt.mDelegate.bindNull(12);
                } else {
                    stmt.mDelegate.bindString(12, _tmp_1);
                }
                if (value.getStatus() == null) {
                    stmt.mDelegate.bindNull(13);
                } else {
                    stmt.mDelegate.bindString(13, value.getStatus());
                }
                // Parameter 14 repeats getId() for the WHERE clause, so the row is matched by its
                // id; a null id matches no row and nothing changes.
                if (value.getId() == null) {
                    stmt.mDelegate.bindNull(14);
                } else {
                    stmt.mDelegate.bindString(14, value.getId());
                }
            }
        };
        this.disableUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single ? is the user id; an id with no row changes nothing and raises no
                // error.
                final String _query = "update user set isEnabled=0 ,status='updated' where id=?";
                return _query;
            }
        };
        this.enableUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update user set isEnabled=1   ,status='updated' where id=? ";
                return _query;
            }
        };
        this.clearStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // After this, a row's status is NULL, which the IS NULL branch in findByPseudo
                // still accepts.
                final String _query = "update user set status=null where id=?";
                return _query;
            }
        };
        this.deleteUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only marks the row: findByPseudo then skips it, but the row and its pseudo stay
                // in the table.
                final String _query = "update user set status='deleted' where id=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteUser(User user) {
        // Room's guard against running this blocking write inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
        // delete is rolled back.
        database.beginTransaction();
        // The finally call runs whether or not the delete throws, and setTransactionSuccessful() is
        // reached only when the delete completes without throwing.
        try {
            deleteUserAdapter.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public User findByPseudo(String pseudo) {
        // The status is null branch is needed because status<>'deleted' yields NULL, not true,
        // when status is NULL; without it a user whose status was cleared, for example by
        // clearStatusStatement, would not be found.
        final String _sql = "select * from user where pseudo =? and (status is null or status<>'deleted')";
        // Takes a pooled query with room for one argument; it must be released afterwards, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null pseudo binds NULL, and pseudo = NULL never matches, so the method then returns
        // null.
        if (pseudo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pseudo);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is read directly, without an in-memory copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // select * must yield all thirteen columns named here, or the lookup throws
            // IllegalArgumentException.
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
            final User _result;
            // Only the first row is used: with no ORDER BY, if two non-deleted users share a
            // pseudo, which one comes back is not fixed by this SQL. No row gives null.
            if(_cursor.moveToFirst()) {
                final String _tmpNomAgent;
                _tmpNomAgent = _cursor.getString(_cursorIndexOfNomAgent);
                final String _tmpPrenomAgent;
                _tmpPrenomAgent = _cursor.getString(_cursorIndexOfPrenomAgent);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Long _tmpDateInscription;
                // dateInscription and lastConnexion are checked with isNull, so a NULL stays null
                // in the Long.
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
                // Any non-zero stored value, such as 1 or 2, reads as enabled; only 0 reads as
                // disabled.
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
                _result = new User();
                _result.setNomAgent(_tmpNomAgent);
                _result.setPrenomAgent(_tmpPrenomAgent);
                _result.setId(_tmpId);
                _result.setDateInscription(_tmpDateInscription);
                _result.setPseudo(_tmpPseudo);
                _result.setMotPasse(_tmpMotPasse);
                _result.setProfile(_tmpProfile);
                _result.setIdEts(_tmpIdEts);
                _result.setPhotoUri(_tmpPhotoUri);
                _result.setIsEnabled(_tmpIsEnabled);
                _result.setLastConnexion(_tmpLastConnexion);
                // The stored text goes back through Converters.toPasswordResetInfos, the reverse
                // of the conversion used when binding.
                _result.setPasswordResetInfos(Converters.toPasswordResetInfos(_tmp_1));
                _result.setStatus(_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing in finally returns the statement to the pool even when a lookup or setter
            // throws.
            _statement.release();
        }
    }

    @Override
    public void insertUser(User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The finally call runs whether or not the insert throws, and setTransactionSuccessful() is
        // reached only on success.
        try {
            // Goes through the INSERT OR REPLACE adapter, so an existing clashing row is
            // overwritten rather than raising an error.
            insertUserAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateUser(User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If handle() throws, for example on an OR ABORT constraint failure,
        // setTransactionSuccessful() is skipped and endTransaction() rolls the update back.
        try {
            updateUserAdapter.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
