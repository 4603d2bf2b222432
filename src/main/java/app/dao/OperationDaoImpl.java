/*
 * Writes and removes Operation rows in a Room database. The constructor prepares an INSERT OR
 * REPLACE adapter, a delete-by-id adapter and two shared status statements. insert and delete each
 * run their adapter inside one transaction, which rolls back if the statement throws. The date
 * column is bound as a long with no null branch, while the six text columns bind NULL for null
 * fields.
 */
package app.dao;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Operation;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationDaoImpl extends OperationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Operation> __insertionAdapterOfOperation;

  public final EntityDeletionOrUpdateAdapter<Operation> __deletionAdapterOfOperation;

  public final SharedSQLiteStatement __preparedStmtOfSoftDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfRestoreStatus;

  public OperationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperation = new EntityInsertionAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind: date is 1 and status is
        // 7.
        return "INSERT OR REPLACE INTO `Operation` (`date`,`descritption`,`id`,`idUser`,`nomUser`,`prenomUser`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Operation value) {
        // Bound directly as a long, unlike the text columns, which each check for null first.
        stmt.mDelegate.bindLong(1, value.getDate());
        if (value.getDescritption() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getDescritption());
        }
        if (value.getId() == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindString(4, value.getIdUser());
        }
        if (value.getNomUser() == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.getNomUser());
        }
        if (value.getPrenomUser() == null) {
          stmt.mDelegate.bindNull(6);
        } else {
          stmt.mDelegate.bindString(6, value.getPrenomUser());
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(7);
        } else {
          stmt.mDelegate.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfOperation = new EntityDeletionOrUpdateAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        // Removes by id alone. A null id binds NULL, which matches no row.
        return "DELETE FROM `Operation` WHERE `id` = ?";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Operation value) {
        if (value.getId() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfSoftDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // There is no WHERE clause, so every operation row is marked 'deleted' at once.
        _sqlBuilder.append("update operation set status='deleted'");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfRestoreStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Clears the status of one operation, selected by id.
        _sqlBuilder.append("update operation set status=null where id=?");
        return _sqlBuilder.toString();
      }
    };
  }

  @Override
  public void insert(final Operation data) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperation.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; if the insert throws, it is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Operation data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the operation's id and runs the DELETE inside the same commit-or-rollback pattern as
      // insert.
      __deletionAdapterOfOperation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
// CHECKSTYLE:ON
