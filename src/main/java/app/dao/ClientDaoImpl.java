package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b.a0.a.f.f_2;
import b.w.m;
import b.y.b_2;
import b.y.c_2;
import b.y.h;
import b.y.j;

import com.galdedex.couture.models.Client;

import java.util.concurrent.Callable;

/**
 * Works on the client table. Reads skip rows whose status is 'deleted', and removal is either a
 * status update or a real DELETE.
 */
@SuppressWarnings("unchecked")
public final class ClientDaoImpl extends ClientDao {
  public final h __db;

  public final c_2<Client> __insertionAdapterOfClient;

  public final b_2<Client> __deletionAdapterOfClient;

  public final b_2<Client> __updateAdapterOfClient;

  public final b.y.m __preparedStmtOfMarkDeleted;

  public final b.y.m __preparedStmtOfClearStatus;
  public h db, database;
  public c_2<Client> clientInsertionAdapter;
  public b_2<Client> updateAdapter;


  public ClientDaoImpl(h __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new c_2(__db) {
      @Override
      public String b() {
        // INSERT OR REPLACE replaces the whole row on a unique-column conflict, so status is
        // overwritten with the object's value, null included.
        return "INSERT OR REPLACE INTO `Client` (`nom`,`prenom`,`idClient`,`date`,`telephone`,`urlPhoto`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Object o) {
        Client value = (Client) o;
        if (value.getNom() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getNom());
        }
        if (value.getPrenom() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getPrenom());
        }
        if (value.getIdClient() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getIdClient());
        }
        // date is nullable. A null Long is stored as SQL NULL, not 0.
        if (value.getDate() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindLong(4, value.getDate());
        }
        if (value.getTelephone() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getTelephone());
        }
        if (value.getUrlPhoto() == null) {
          stmt.c.bindNull(6);
        } else {
          stmt.c.bindString(6, value.getUrlPhoto());
        }
        if (value.getStatus() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfClient = new b_2(__db) {
      @Override
      public String b() {
        // A null idClient binds NULL and deletes nothing, since "= NULL" never matches.
        return "DELETE FROM `Client` WHERE `idClient` = ?";
      }

      @Override
      public void d(f_2 stmt, Object o) {
        Client value = (Client) o;
        if (value.getIdClient() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getIdClient());
        }
      }
    };
    this.__updateAdapterOfClient = new b_2(__db) {
      @Override
      public String b() {
        // idClient appears both in SET and in WHERE. Both take the same getter, so this update
        // never changes a client's key.
        return "UPDATE OR ABORT `Client` SET `nom` = ?,`prenom` = ?,`idClient` = ?,`date` = ?,`telephone` = ?,`urlPhoto` = ?,`status` = ? WHERE `idClient` = ?";
      }

      @Override
      public void d(f_2 stmt, Object o) {
        Client value = (Client) o;
        if (value.getNom() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getNom());
        }
        if (value.getPrenom() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getPrenom());
        }
        if (value.getIdClient() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getIdClient());
        }
        if (value.getDate() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindLong(4, value.getDate());
        }
        if (value.getTelephone() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getTelephone());
        }
        if (value.getUrlPhoto() == null) {
          stmt.c.bindNull(6);
        } else {
          stmt.c.bindString(6, value.getUrlPhoto());
        }
        if (value.getStatus() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getStatus());
        }
        // Position 8 feeds the WHERE clause, not a column.
        if (value.getIdClient() == null) {
          stmt.c.bindNull(8);
        } else {
          stmt.c.bindString(8, value.getIdClient());
        }
      }
    };
    this.__preparedStmtOfMarkDeleted = new b.y.m(__db) {
      @Override
      public String b() {
        final String _query = "update client set status='deleted' where idClient=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatus = new b.y.m(__db) {
      @Override
      public String b() {
        final String _query = "update client set status=null where idClient=?";
        return _query;
      }
    };
    // The same objects under the names that callers use
    db = database = __db;
    clientInsertionAdapter = __insertionAdapterOfClient;
    updateAdapter = __updateAdapterOfClient;
  }

  @Override
  public void insert(final Client client) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfClient.f(client);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final Client client) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfClient.e(client);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<Client> observeClientById(final String idClient) {
    // "is not" compares NULL-safely. Rows with status NULL, for example after the clear-status
    // update, are returned; only the exact text 'deleted' is excluded.
    final String _sql = "select * from client where idClient=? and status is not 'deleted'";
    final j _statement = j.m(_sql, 1);
    int _argIndex = 1;
    if (idClient == null) {
      _statement.V(_argIndex);
    } else {
      _statement.k0(_argIndex, idClient);
    }
    // The statement is bound once and captured, so every call() reruns the same bound query. q0 is
    // reached only from finalize, not after each call.
    return __db.e.b(new String[]{"client"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        final Cursor _cursor = b.y.q.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNom = m.k(_cursor, "nom");
          final int _cursorIndexOfPrenom = m.k(_cursor, "prenom");
          final int _cursorIndexOfIdClient = m.k(_cursor, "idClient");
          final int _cursorIndexOfDate = m.k(_cursor, "date");
          final int _cursorIndexOfTelephone = m.k(_cursor, "telephone");
          final int _cursorIndexOfUrlPhoto = m.k(_cursor, "urlPhoto");
          final int _cursorIndexOfStatus = m.k(_cursor, "status");
          final Client _result;
          // Only the first row is mapped. No row gives null.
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
            // getLong would return 0 for a NULL column, so null is checked first to keep a missing
            // date distinct from 0.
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
        _statement.q0();
      }
    });
  }

  @Override
  public Client findByNameOrPhone(final String nom, final String prenom,
      final String telephone) {
    // The parentheses are needed because AND binds tighter than OR; without them a 'deleted' row
    // matching only by telephone would come back. A null argument never matches, so a null
    // telephone leaves only the nom-and-prenom pair. With no ORDER BY, which of several matches
    // LIMIT 1 keeps is not fixed.
    final String _sql = "select * from client where ((nom=? and prenom=?) or telephone=? )and  status is not'deleted' LIMIT 1";
    final j _statement = j.m(_sql, 3);
    int _argIndex = 1;
    if (nom == null) {
      _statement.V(_argIndex);
    } else {
      _statement.k0(_argIndex, nom);
    }
    _argIndex = 2;
    if (prenom == null) {
      _statement.V(_argIndex);
    } else {
      _statement.k0(_argIndex, prenom);
    }
    _argIndex = 3;
    if (telephone == null) {
      _statement.V(_argIndex);
    } else {
      _statement.k0(_argIndex, telephone);
    }
    __db.b();
    final Cursor _cursor = b.y.q.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNom = m.k(_cursor, "nom");
      final int _cursorIndexOfPrenom = m.k(_cursor, "prenom");
      final int _cursorIndexOfIdClient = m.k(_cursor, "idClient");
      final int _cursorIndexOfDate = m.k(_cursor, "date");
      final int _cursorIndexOfTelephone = m.k(_cursor, "telephone");
      final int _cursorIndexOfUrlPhoto = m.k(_cursor, "urlPhoto");
      final int _cursorIndexOfStatus = m.k(_cursor, "status");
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
      // The cursor is closed before the statement goes to q0, on both the found and the not-found
      // path.
      _cursor.close();
      _statement.q0();
    }
  }

  @Override
  public Client findClientById(final String idClient) {
    // There is no LIMIT. If several live rows share an idClient, only the first is read.
    final String _sql = "select * from client where idClient=? and status is not'deleted' ";
    final j _statement = j.m(_sql, 1);
    int _argIndex = 1;
    if (idClient == null) {
      _statement.V(_argIndex);
    } else {
      _statement.k0(_argIndex, idClient);
    }
    __db.b();
    final Cursor _cursor = b.y.q.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNom = m.k(_cursor, "nom");
      final int _cursorIndexOfPrenom = m.k(_cursor, "prenom");
      final int _cursorIndexOfIdClient = m.k(_cursor, "idClient");
      final int _cursorIndexOfDate = m.k(_cursor, "date");
      final int _cursorIndexOfTelephone = m.k(_cursor, "telephone");
      final int _cursorIndexOfUrlPhoto = m.k(_cursor, "urlPhoto");
      final int _cursorIndexOfStatus = m.k(_cursor, "status");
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
      _cursor.close();
      _statement.q0();
    }
  }

  // Runs the client-id update of each DAO in turn, releasing each shared statement afterwards.
  public static void markDeleted(final ClientDaoImpl clientDao, final String idClient,
      final CdeChangeListener cdeDao, final MesureDao mesureDao) {
    // Throws ClassCastException unless cdeDao is a CdeDaoImpl. The same holds for mesureDao and
    // MesureDaoImpl below.
    final CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) cdeDao;
    cdeDaoImpl.__db.b();
    final f_2 _cdeStmt = cdeDaoImpl.__preparedStmtOfMarkDeletedByClient.a();
    // A null idClient binds NULL, so this update and the two below change no rows.
    if (idClient == null) {
      _cdeStmt.c.bindNull(1);
    } else {
      _cdeStmt.c.bindString(1, idClient);
    }
    // Binding happens before c(), so a bind failure throws before the try and never needs a g().
    cdeDaoImpl.__db.c();
    try {
      _cdeStmt.b();
      cdeDaoImpl.__db.l();
    } catch (Throwable t) {
      // Failure order is g(), then the statement is handed to c(), then the Throwable is rethrown
      // unchanged.
      cdeDaoImpl.__db.g();
      cdeDaoImpl.__preparedStmtOfMarkDeletedByClient.c(_cdeStmt);
      throw t;
    }
    // The success-path g() is outside any finally, so it must stay after the try block. The catch
    // has its own g().
    cdeDaoImpl.__db.g();
    final b.y.m _cdeShared = cdeDaoImpl.__preparedStmtOfMarkDeletedByClient;
    // The flag is reset only when the statement obtained is the same instance held in c_4.
    if (_cdeStmt == _cdeShared.c_4) {
      _cdeShared.a.set(false);
    }

    // Cde rows are marked first, Mesure rows next and the client row last. Each update has its own
    // c()/l()/g(), so if a later one throws, the earlier ones have already passed l() and g() and
    // are not undone by this method.
    final MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) mesureDao;
    mesureDaoImpl.__db.b();
    final f_2 _mesureStmt = mesureDaoImpl.__preparedStmtOfMarkDeletedByClient.a();
    if (idClient == null) {
      _mesureStmt.c.bindNull(1);
    } else {
      _mesureStmt.c.bindString(1, idClient);
    }
    mesureDaoImpl.__db.c();
    try {
      _mesureStmt.b();
      mesureDaoImpl.__db.l();
    } catch (Throwable t) {
      mesureDaoImpl.__db.g();
      mesureDaoImpl.__preparedStmtOfMarkDeletedByClient.c(_mesureStmt);
      throw t;
    }
    mesureDaoImpl.__db.g();
    final b.y.m _mesureShared = mesureDaoImpl.__preparedStmtOfMarkDeletedByClient;
    if (_mesureStmt == _mesureShared.c_4) {
      _mesureShared.a.set(false);
    }

    clientDao.__db.b();
    final f_2 _clientStmt = clientDao.__preparedStmtOfMarkDeleted.a();
    if (idClient == null) {
      _clientStmt.c.bindNull(1);
    } else {
      _clientStmt.c.bindString(1, idClient);
    }
    clientDao.__db.c();
    try {
      _clientStmt.b();
      clientDao.__db.l();
    } catch (Throwable t) {
      clientDao.__db.g();
      clientDao.__preparedStmtOfMarkDeleted.c(_clientStmt);
      throw t;
    }
    clientDao.__db.g();
    final b.y.m _clientShared = clientDao.__preparedStmtOfMarkDeleted;
    if (_clientStmt == _clientShared.c_4) {
      _clientShared.a.set(false);
    }
  }
}
