/*
 * Stores and lists Modele rows matched by designationModele in a Room database. insert and delete
 * each run one adapter statement inside a transaction. findAll reads every row whose status is not
 * 'deleted', sorted by designation, and turns the listeChamps column back into a field list with
 * Converters.stringToChamps. The soft-delete and restore statements set or clear that status,
 * which is what findAll filters on. ModeleQuery reads __db from this class to run the same row
 * mapping from a Callable.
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

import com.galdedex.couture.models.Modele;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModeleDaoImpl extends ModeleDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Modele> __insertionAdapterOfModele;

  public final EntityDeletionOrUpdateAdapter<Modele> __deletionAdapterOfModele;

  public final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  public final SharedSQLiteStatement __preparedStmtOfRestoreStatus;

  public ModeleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModele = new EntityInsertionAdapter<Modele>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the old row is replaced instead of the insert failing, so
        // saving a model again overwrites it.
        return "INSERT OR REPLACE INTO `Modele` (`designationModele`,`listeChamps`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Modele value) {
        if (value.getDesignationModele() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getDesignationModele());
        }
        // The field list is stored as one string. A null result from the converter becomes a NULL
        // column.
        final String _tmp = Converters.champsToString(value.getListeChamps());
        if (_tmp == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfModele = new EntityDeletionOrUpdateAdapter<Modele>(__db) {
      @Override
      public String createQuery() {
        // Deletes by designation alone. A null designation binds NULL, which matches no row.
        return "DELETE FROM `Modele` WHERE `designationModele` = ?";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Modele value) {
        if (value.getDesignationModele() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getDesignationModele());
        }
      }
    };
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // The row stays in the table with status 'deleted', and findAll hides it.
        _sqlBuilder.append("update modele set status='deleted' where designationModele=?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfRestoreStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Setting status back to NULL makes the model visible to findAll again.
        _sqlBuilder.append("update modele set status = null where designationModele= ?");
        return _sqlBuilder.toString();
      }
    };
  }

  @Override
  public void insert(final Modele data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction, so a failure rolls it back when endTransaction
      // runs in the finally block.
      __insertionAdapterOfModele.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Modele data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert. The number of deleted rows is not reported.
      __deletionAdapterOfModele.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Modele> findAll() {
    // NULL status has to be tested on its own, because NULL<>'deleted' is not true in SQL.
    // Ordering uses SQLite's default binary comparison, so for example "Robe" sorts before "jupe",
    // since uppercase letters come first.
    final String _sql = "select * from modele where (status is null or status<>'deleted') order by designationModele asc";
    // The query takes no arguments, so zero slots are requested from the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDesignationModele = CursorUtil.getColumnIndexOrThrow(_cursor, "designationModele");
      final int _cursorIndexOfListeChamps = CursorUtil.getColumnIndexOrThrow(_cursor, "listeChamps");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Modele> _result = new ArrayList<Modele>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Modele _item;
        _item = new Modele();
        final String _tmpDesignationModele;
        _tmpDesignationModele = _cursor.getString(_cursorIndexOfDesignationModele);
        _item.setDesignationModele(_tmpDesignationModele);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfListeChamps);
        // Rebuilds the field list from the stored text, the inverse of champsToString in the
        // insertion adapter.
        _item.setListeChamps(Converters.stringToChamps(_tmp));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
// CHECKSTYLE:ON
