/*
 * Persists Mesure rows in a Room database. The constructor builds SQL adapters and shared
 * statements tied to one RoomDatabase, and the public methods run them. Each write (insert,
 * update, deleteMesure) opens a transaction, lets an adapter bind the entity's fields to
 * positional parameters and execute, then commits. findByKey acquires a pooled query, walks the
 * cursor into new Mesure objects and releases the query. The listeMesures column holds one string
 * made by Converters.mesuresToString and read back with Converters.stringToMesures, so the two
 * conversions must stay compatible.
 */
package app.dao;

import android.database.Cursor;

import app.phone.format.Converters;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Mesure;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MesureDaoImpl extends MesureDao {
  /**
   * Database that the adapters and statements are attached to, and the source of every transaction
   * opened in this class.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Mesure> __insertionAdapterOfMesure;

  public final EntityDeletionOrUpdateAdapter<Mesure> __deletionAdapterOfMesure;

  public final EntityDeletionOrUpdateAdapter<Mesure> __updateAdapterOfMesure;

  public final SharedSQLiteStatement __preparedStmtOfSoftDeleteByClient;

  public final SharedSQLiteStatement __preparedStmtOfRestoreStatus;

  /**
   * No SQL runs here. The adapters only hold query text and binding logic, which the methods below
   * run.
   */
  public MesureDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMesure = new EntityInsertionAdapter<Mesure>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a constraint conflict replace the old row instead of failing. That is
        // what lets insert and update share this one statement.
        return "INSERT OR REPLACE INTO `Mesure` (`idMesure`,`designationModele`,`idClient`,`listeMesures`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Mesure value) {
        // Parameter numbers 1 to 5 follow the column order in the INSERT. A null field is bound as
        // SQL NULL, since bindString does not accept null.
        if (value.getIdMesure() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdMesure());
        }
        if (value.getDesignationModele() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getDesignationModele());
        }
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getIdClient());
        }
        // The whole measure list is flattened into one text column. If the converter returns null,
        // the column is stored as NULL.
        final String _tmp = Converters.mesuresToString(value.getListeMesures());
        if (_tmp == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfMesure = new EntityDeletionOrUpdateAdapter<Mesure>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by idMesure alone, so the other fields of the passed Mesure play no
        // part in the delete.
        return "DELETE FROM `Mesure` WHERE `idMesure` = ?";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Mesure value) {
        // With a null id the WHERE clause becomes `idMesure = NULL`, which is never true in SQL,
        // so no row is deleted.
        if (value.getIdMesure() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdMesure());
        }
      }
    };
    this.__updateAdapterOfMesure = new EntityDeletionOrUpdateAdapter<Mesure>(__db) {
      @Override
      public String createQuery() {
        // Six parameters: the five new column values, then the id used in the WHERE clause.
        return "UPDATE OR ABORT `Mesure` SET `idMesure` = ?,`designationModele` = ?,`idClient` = ?,`listeMesures` = ?,`status` = ? WHERE `idMesure` = ?";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Mesure value) {
        if (value.getIdMesure() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdMesure());
        }
        if (value.getDesignationModele() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getDesignationModele());
        }
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getIdClient());
        }
        final String _tmp = Converters.mesuresToString(value.getListeMesures());
        if (_tmp == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.getStatus());
        }
        // Parameter 6 reuses the same idMesure as parameter 1, so this statement rewrites a row in
        // place and cannot move it to a different id.
        if (value.getIdMesure() == null) {
          stmt.mDelegate.bindNull(6);
        } else {
          stmt.mDelegate.bindString(6, value.getIdMesure());
        }
      }
    };
    this.__preparedStmtOfSoftDeleteByClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Marks every measure of one client as 'deleted' without removing the rows; findByKey then
        // hides them.
        _sqlBuilder.append("update  mesure set status='deleted'  where idClient=? ");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfRestoreStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Clearing status to NULL makes the row visible to findByKey again.
        _sqlBuilder.append("update mesure set status=null where idMesure=?");
        return _sqlBuilder.toString();
      }
    };
  }

  /**
   * Stores a new or changed measure through update's INSERT OR REPLACE.
   */
  @Override
  public void insert(final Mesure mesure) {
    update(mesure);
  }

  @Override
  public void deleteMesure(final Mesure mesure) {
    // Room's guard against running this blocking call inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the measure's id and runs the DELETE; the number of rows removed is not returned.
      __deletionAdapterOfMesure.handle(mesure);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If handle throws,
      // that step is skipped and the delete is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Mesure> findByKey(final String idClient) {
    // The explicit null test is needed because, in SQL, NULL<>'deleted' is not true. Without it,
    // rows that were never soft-deleted (status NULL) would be dropped along with the deleted
    // ones.
    final String _sql = "select * from Mesure where idClient=? and (status is null or status<>'deleted')";
    // Takes a pooled query object with one argument slot. It must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idClient binds NULL, and `idClient=NULL` matches nothing, so the result is an empty
    // list rather than an error.
    if (idClient == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idClient);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws instead of
      // returning -1.
      final int _cursorIndexOfIdMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "idMesure");
      final int _cursorIndexOfDesignationModele = CursorUtil.getColumnIndexOrThrow(_cursor, "designationModele");
      final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idClient");
      final int _cursorIndexOfListeMesures = CursorUtil.getColumnIndexOrThrow(_cursor, "listeMesures");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Pre-sized to the row count so the list does not grow while rows are added.
      final List<Mesure> _result = new ArrayList<Mesure>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mesure _item;
        _item = new Mesure();
        final String _tmpIdMesure;
        _tmpIdMesure = _cursor.getString(_cursorIndexOfIdMesure);
        _item.setIdMesure(_tmpIdMesure);
        final String _tmpDesignationModele;
        _tmpDesignationModele = _cursor.getString(_cursorIndexOfDesignationModele);
        _item.setDesignationModele(_tmpDesignationModele);
        final String _tmpIdClient;
        _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
        _item.setIdClient(_tmpIdClient);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfListeMesures);
        // Rebuilds the measure list from its stored text, the inverse of the mesuresToString call
        // used when writing.
        _item.setListeMesures(Converters.stringToMesures(_tmp));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to its pool, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final Mesure mesure) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This goes through the INSERT OR REPLACE adapter, not an UPDATE. A measure whose row does
      // not exist yet is created rather than left unchanged.
      __insertionAdapterOfMesure.insert(mesure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
