/*
 * Reads and writes Client rows through Room, and soft-deletes a client together with its orders
 * and measurements. Writes go through insert, delete and update adapters built in the constructor.
 * Every read query here skips rows whose status is 'deleted', so marking a row hides a client from
 * lookups while the row remains. observeClientById returns LiveData that reruns its query when the
 * client table changes. The static markDeleted reaches into CdeDaoImpl and MesureDaoImpl fields
 * and runs three status updates in sequence, each in its own transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Client;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ClientDaoImpl extends ClientDao {
  /**
   * ClientLimitDataSourceFactory and ClientPositionalDataSourceFactory read this same database
   * when they build their data sources.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  public final EntityDeletionOrUpdateAdapter<Client> __deletionAdapterOfClient;

  public final EntityDeletionOrUpdateAdapter<Client> __updateAdapterOfClient;

  public final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  public final SharedSQLiteStatement __preparedStmtOfClearStatus;

  public ClientDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Seven columns are bound by position. With OR REPLACE, inserting a client whose key
        // already exists overwrites that row, status included. A soft-deleted client therefore
        // becomes visible again to the lookups below when the new status is not 'deleted'.
        return "INSERT OR REPLACE INTO `Client` (`nom`,`prenom`,`idClient`,`date`,`telephone`,`urlPhoto`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Object o) {
        Client value = (Client) o;
        if (value.getNom() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getNom());
        }
        if (value.getPrenom() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getPrenom());
        }
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getIdClient());
        }
        // date is a nullable Long. null is stored as SQL NULL, and the readers below map NULL back
        // to null.
        if (value.getDate() == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindLong(4, value.getDate());
        }
        if (value.getTelephone() == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.getTelephone());
        }
        if (value.getUrlPhoto() == null) {
          stmt.mDelegate.bindNull(6);
        } else {
          stmt.mDelegate.bindString(6, value.getUrlPhoto());
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(7);
        } else {
          stmt.mDelegate.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfClient = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Client` WHERE `idClient` = ?";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Object o) {
        Client value = (Client) o;
        // A null idClient binds NULL, which equals nothing in SQL, so the delete then removes no
        // row.
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdClient());
        }
      }
    };
    this.__updateAdapterOfClient = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders: the seven columns, then idClient again for the WHERE
        // clause. With OR ABORT, a constraint violation stops the statement with an error.
        return "UPDATE OR ABORT `Client` SET `nom` = ?,`prenom` = ?,`idClient` = ?,`date` = ?,`telephone` = ?,`urlPhoto` = ?,`status` = ? WHERE `idClient` = ?";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Object o) {
        Client value = (Client) o;
        if (value.getNom() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getNom());
        }
        if (value.getPrenom() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getPrenom());
        }
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getIdClient());
        }
        if (value.getDate() == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindLong(4, value.getDate());
        }
        if (value.getTelephone() == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.getTelephone());
        }
        if (value.getUrlPhoto() == null) {
          stmt.mDelegate.bindNull(6);
        } else {
          stmt.mDelegate.bindString(6, value.getUrlPhoto());
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(7);
        } else {
          stmt.mDelegate.bindString(7, value.getStatus());
        }
        // Position 8 feeds the WHERE clause. It reads the same getter as position 3, so this
        // update locates the row by the object's own id and rewrites idClient to the same value.
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(8);
        } else {
          stmt.mDelegate.bindString(8, value.getIdClient());
        }
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete: the client row remains, but all three lookups in this class
        // exclude it.
        final String _query = "update client set status='deleted' where idClient=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clearing status to NULL makes a soft-deleted client reappear, because `status is not
        // 'deleted'` is true for NULL.
        final String _query = "update client set status=null where idClient=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the INSERT OR REPLACE. If it throws, setTransactionSuccessful
      // is skipped and endTransaction in finally rolls the write back.
      __insertionAdapterOfClient.insert(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Client> observeClientById(final String idClient) {
    // IS NOT, unlike !=, treats NULL as an ordinary value, so clients whose status is NULL are
    // returned. Only the exact text 'deleted' excludes a row.
    final String _sql = "select * from client where idClient=? and status is not 'deleted'";
    // The statement is acquired and bound once per call, and every rerun of the query below reuses
    // that same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idClient == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idClient);
    }
    // The tracker reruns call() whenever it sees a change to the client table, and false means the
    // query is not wrapped in a transaction. Each emission is the current matching client, or
    // null.
    return __db.mInvalidationTracker.createLiveData(new String[]{"client"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        // This runs on each emission. The cursor is closed in finally every time, but the
        // statement is not released here because later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfPrenom = CursorUtil.getColumnIndexOrThrow(_cursor, "prenom");
          final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idClient");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPhoto");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Client _result;
          // Only the first row is read. Further rows with the same id are ignored, and an empty
          // result gives null.
          if(_cursor.moveToFirst()) {
            _result = new Client();
            final String _tmpNom;
            _tmpNom = _cursor.getString(_cursorIndexOfNom);
            _result.setNom(_tmpNom);
            final String _tmpPrenom;
            _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
            _result.setPrenom(_tmpPrenom);
            final String _tmpIdClient;
            _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
            _result.setIdClient(_tmpIdClient);
            final Long _tmpDate;
            // isNull keeps a missing date as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final String _tmpTelephone;
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            _result.setTelephone(_tmpTelephone);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _result.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Client findByNameOrPhone(final String nom, final String prenom,
      final String telephone) {
    // A client matches on the exact pair of nom and prenom, or on the phone alone. NULL never
    // equals anything, so a null telephone leaves only the name match, and a null nom or prenom
    // leaves only the phone match. LIMIT 1 with no ORDER BY returns one match but does not fix
    // which one.
    final String _sql = "select * from client where ((nom=? and prenom=?) or telephone=? )and  status is not'deleted' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (nom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nom);
    }
    _argIndex = 2;
    if (prenom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prenom);
    }
    _argIndex = 3;
    if (telephone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, telephone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
      final int _cursorIndexOfPrenom = CursorUtil.getColumnIndexOrThrow(_cursor, "prenom");
      final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idClient");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPhoto");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Client _result;
      if(_cursor.moveToFirst()) {
        _result = new Client();
        final String _tmpNom;
        _tmpNom = _cursor.getString(_cursorIndexOfNom);
        _result.setNom(_tmpNom);
        final String _tmpPrenom;
        _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
        _result.setPrenom(_tmpPrenom);
        final String _tmpIdClient;
        _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
        _result.setIdClient(_tmpIdClient);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _result.setTelephone(_tmpTelephone);
        final String _tmpUrlPhoto;
        _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
        _result.setUrlPhoto(_tmpUrlPhoto);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are freed on every exit, including when mapping a row throws.
      // release() returns the statement to Room's query pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Client findClientById(final String idClient) {
    final String _sql = "select * from client where idClient=? and status is not'deleted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idClient == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idClient);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
      final int _cursorIndexOfPrenom = CursorUtil.getColumnIndexOrThrow(_cursor, "prenom");
      final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idClient");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPhoto");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Client _result;
      // There is no LIMIT in this query. If more than one visible row shares the id, the first row
      // the cursor yields is returned.
      if(_cursor.moveToFirst()) {
        _result = new Client();
        final String _tmpNom;
        _tmpNom = _cursor.getString(_cursorIndexOfNom);
        _result.setNom(_tmpNom);
        final String _tmpPrenom;
        _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
        _result.setPrenom(_tmpPrenom);
        final String _tmpIdClient;
        _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
        _result.setIdClient(_tmpIdClient);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _result.setTelephone(_tmpTelephone);
        final String _tmpUrlPhoto;
        _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
        _result.setUrlPhoto(_tmpUrlPhoto);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the client-id update of each DAO in turn, releasing each shared statement afterwards.
  public static void markDeleted(final ClientDaoImpl clientDao, final String idClient,
      final CdeDao cdeDao, final MesureDao mesureDao) {
    // The cast requires the concrete CdeDaoImpl. Any other CdeDao throws ClassCastException here,
    // before anything is written.
    final CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) cdeDao;
    cdeDaoImpl.__db.assertNotSuspendingTransaction();
    // acquire() can hand back the same compiled statement on each call, so it is bound fresh here
    // every time.
    final FrameworkSQLiteStatement _cdeStmt = cdeDaoImpl.__preparedStmtOfMarkDeletedByClient.acquire();
    // A null id binds NULL, and `idClient = NULL` is never true, so each of the three updates then
    // changes no rows.
    if (idClient == null) {
      _cdeStmt.mDelegate.bindNull(1);
    } else {
      _cdeStmt.mDelegate.bindString(1, idClient);
    }
    // Binding happens before beginTransaction(), so a bind failure throws before the try and never
    // needs an endTransaction().
    cdeDaoImpl.__db.beginTransaction();
    try {
      // The count of changed rows is discarded. A client with no orders simply updates zero rows,
      // and the method carries on.
      _cdeStmt.executeUpdateDelete();
      cdeDaoImpl.__db.setTransactionSuccessful();
    } catch (Throwable t) {
      // Failure order is endTransaction(), then the statement is handed to release(), then the
      // Throwable is rethrown unchanged.
      cdeDaoImpl.__db.endTransaction();
      cdeDaoImpl.__preparedStmtOfMarkDeletedByClient.release(_cdeStmt);
      throw t;
    }
    // The success-path endTransaction() is outside any finally, so it must stay after the try block.
    // The catch has its own endTransaction().
    cdeDaoImpl.__db.endTransaction();
    final SharedSQLiteStatement _cdeShared = cdeDaoImpl.__preparedStmtOfMarkDeletedByClient;
    // The flag is reset only when the statement obtained is the same instance held in mStmt.
    if (_cdeStmt == _cdeShared.mStmt) {
      _cdeShared.mLock.set(false);
    }

    // Cde rows are marked first, Mesure rows next and the client row last. Each update has its own
    // beginTransaction()/setTransactionSuccessful()/endTransaction(), so if a later one throws, the
    // earlier ones have already passed setTransactionSuccessful() and endTransaction() and are not
    // undone by this method.
    final MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) mesureDao;
    // Reaching this point means the Cde update is committed. If mesureDao is not a MesureDaoImpl,
    // the cast just above has already thrown ClassCastException, and the orders stay marked.
    mesureDaoImpl.__db.assertNotSuspendingTransaction();
    final FrameworkSQLiteStatement _mesureStmt = mesureDaoImpl.__preparedStmtOfSoftDeleteByClient.acquire();
    if (idClient == null) {
      _mesureStmt.mDelegate.bindNull(1);
    } else {
      _mesureStmt.mDelegate.bindString(1, idClient);
    }
    mesureDaoImpl.__db.beginTransaction();
    try {
      _mesureStmt.executeUpdateDelete();
      mesureDaoImpl.__db.setTransactionSuccessful();
    } catch (Throwable t) {
      mesureDaoImpl.__db.endTransaction();
      mesureDaoImpl.__preparedStmtOfSoftDeleteByClient.release(_mesureStmt);
      throw t;
    }
    mesureDaoImpl.__db.endTransaction();
    final SharedSQLiteStatement _mesureShared = mesureDaoImpl.__preparedStmtOfSoftDeleteByClient;
    if (_mesureStmt == _mesureShared.mStmt) {
      _mesureShared.mLock.set(false);
    }

    // clientDao is already typed ClientDaoImpl, so it needs no cast. A null clientDao throws
    // NullPointerException here, after both earlier updates are committed.
    clientDao.__db.assertNotSuspendingTransaction();
    final FrameworkSQLiteStatement _clientStmt = clientDao.__preparedStmtOfMarkDeleted.acquire();
    if (idClient == null) {
      _clientStmt.mDelegate.bindNull(1);
    } else {
      _clientStmt.mDelegate.bindString(1, idClient);
    }
    clientDao.__db.beginTransaction();
    try {
      _clientStmt.executeUpdateDelete();
      clientDao.__db.setTransactionSuccessful();
    } catch (Throwable t) {
      clientDao.__db.endTransaction();
      clientDao.__preparedStmtOfMarkDeleted.release(_clientStmt);
      throw t;
    }
    clientDao.__db.endTransaction();
    final SharedSQLiteStatement _clientShared = clientDao.__preparedStmtOfMarkDeleted;
    if (_clientStmt == _clientShared.mStmt) {
      _clientShared.mLock.set(false);
    }
  }
}
