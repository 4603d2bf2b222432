/*
 * Keeps sync timestamps in the Synchronisation table, one column per kind of data (cdes, clients,
 * ets, mesures, modeles, operations, users, ADMIN), each stored as epoch milliseconds through
 * DateConverter. The insertion adapter writes a whole row. Each update statement has no WHERE
 * clause, so it sets its column on every row of the table. updateClientsSyncDate and
 * updateEtsSyncDate pass their statement to updateSyncDate, which binds the date, runs the update
 * in a transaction and returns the statement to its pool.
 */
package app.dao;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Synchronisation;

import java.util.Date;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class SynchronisationDaoImpl implements SynchronisationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Synchronisation> __insertionAdapterOfSynchronisation;

  // Shared by the insertion adapter and updateSyncDate. Its toTimestamp turns a null Date into the
  // current time, so a missing date is stored as the moment of writing rather than NULL.
  public final DateConverter __dateConverter = new DateConverter();

  public final SharedSQLiteStatement __preparedStmtOfUpdateClientsSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateEtsSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCdesSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateMesuresSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateModelesSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOperationsSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUsersSyncDate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAdminSyncDate;

  public SynchronisationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSynchronisation = new EntityInsertionAdapter<Synchronisation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the insert instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `Synchronisation` (`cdes`,`clients`,`ets`,`mesures`,`modeles`,`operations`,`users`,`ADMIN`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement stmt, final Synchronisation value) {
        final Long _tmp;
        // Each Date becomes milliseconds since the epoch; for example, one second after the epoch
        // is bound as 1000. Parameters 1 to 8 follow the column list, so cdes comes first.
        _tmp = __dateConverter.toTimestamp(value.getCde());
        if (_tmp == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.getClient());
        if (_tmp_1 == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindLong(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.toTimestamp(value.getEts());
        if (_tmp_2 == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindLong(3, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.toTimestamp(value.getMesure());
        if (_tmp_3 == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindLong(4, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateConverter.toTimestamp(value.getModele());
        if (_tmp_4 == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindLong(5, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dateConverter.toTimestamp(value.getOperation());
        if (_tmp_5 == null) {
          stmt.mDelegate.bindNull(6);
        } else {
          stmt.mDelegate.bindLong(6, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __dateConverter.toTimestamp(value.getUser());
        if (_tmp_6 == null) {
          stmt.mDelegate.bindNull(7);
        } else {
          stmt.mDelegate.bindLong(7, _tmp_6);
        }
        final Long _tmp_7;
        // getAdmin feeds the eighth parameter, the ADMIN column.
        _tmp_7 = __dateConverter.toTimestamp(value.getAdmin());
        if (_tmp_7 == null) {
          stmt.mDelegate.bindNull(8);
        } else {
          stmt.mDelegate.bindLong(8, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfUpdateClientsSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // With no WHERE clause, the new clients date is written to every row of the table.
        _sqlBuilder.append("update synchronisation set clients = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateEtsSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same single-column update as the others, built as a plain literal instead of through a
        // StringBuilder.
        return "update synchronisation set ets = ?";
      }
    };
    this.__preparedStmtOfUpdateCdesSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set cdes = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateMesuresSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set mesures = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateModelesSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set modeles = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateOperationsSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set operations = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateUsersSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set users = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateAdminSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set ADMIN = ?");
        // Updates the ADMIN column on every row, like the other sync-date statements.
        return _sqlBuilder.toString();
      }
    };
  }

  // Stores mClients as milliseconds in the clients column through the shared updateSyncDate path.
  public void updateClientsSyncDate(final Date mClients) {
    updateSyncDate(__preparedStmtOfUpdateClientsSyncDate, mClients);
  }

  // Stores mEts as milliseconds in the ets column, as updateClientsSyncDate does for clients.
  public void updateEtsSyncDate(final Date mEts) {
    updateSyncDate(__preparedStmtOfUpdateEtsSyncDate, mEts);
  }

  // Runs one of the sync-date statements above with date bound as milliseconds.
  public void updateSyncDate(final SharedSQLiteStatement statement, final Date date) {
    // Room's guard against running this blocking update inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the statement from its shared pool. It is given back in the finally block, so the
    // statement must not be kept after this method returns.
    final FrameworkSQLiteStatement _stmt = statement.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null date becomes the current time in milliseconds, so calling this with null records
    // "now".
    _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _stmt.mDelegate.bindNull(_argIndex);
    } else {
      _stmt.mDelegate.bindLong(_argIndex, _tmp);
    }
    // The transaction starts after binding. If the update throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // The count of changed rows is not used. If the table holds several rows, all of them get
      // the same date.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so later calls can reuse the
      // statement.
      statement.release(_stmt);
    }
  }
}
// CHECKSTYLE:ON
