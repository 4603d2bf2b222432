package app.dao;

import b.a0.a.f.f_2;
import b.y.c_2;
import b.y.h;
import b.y.m;

import com.galdedex.couture.models.Synchronisation;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class SynchronisationDaoImpl implements SynchronisationDao {
  public final h __db;

  public final c_2<Synchronisation> __insertionAdapterOfSynchronisation;

  public final DateConverter __dateConverter = new DateConverter();

  public final m __preparedStmtOfUpdateClientsSyncDate;

  public final m __preparedStmtOfUpdateEtsSyncDate;

  public final m __preparedStmtOfUpdateCdesSyncDate;

  public final m __preparedStmtOfUpdateMesuresSyncDate;

  public final m __preparedStmtOfUpdateModelesSyncDate;

  public final m __preparedStmtOfUpdateOperationsSyncDate;

  public final m __preparedStmtOfUpdateUsersSyncDate;

  public final m __preparedStmtOfUpdateAdminSyncDate;
  public h db;
  public c_2<Synchronisation> synchronisationInsertionAdapter;
  public m setCdesLastSyncDateStatement, setMesuresLastSyncDateStatement, setAdminLastSyncDateStatement;
  public DateConverter converters, __converters;


  public SynchronisationDaoImpl(final h __db) {
    this.__db = __db;
    this.__insertionAdapterOfSynchronisation = new c_2<Synchronisation>(__db) {
      @Override
      public String b() {
        // OR ABORT: inserting a conflicting row fails instead of replacing it. Bind positions must
        // follow this column list, with cdes first.
        return "INSERT OR ABORT INTO `Synchronisation` (`cdes`,`clients`,`ets`,`mesures`,`modeles`,`operations`,`users`,`ADMIN`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(final f_2 stmt, final Synchronisation value) {
        // toTimestamp never returns null, because a null Date becomes the current time. A missing
        // date is therefore stored as "now", not as NULL.
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getCde());
        if (_tmp == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.getClient());
        if (_tmp_1 == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindLong(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.toTimestamp(value.getEts());
        if (_tmp_2 == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindLong(3, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.toTimestamp(value.getMesure());
        if (_tmp_3 == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindLong(4, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateConverter.toTimestamp(value.getModele());
        if (_tmp_4 == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindLong(5, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dateConverter.toTimestamp(value.getOperation());
        if (_tmp_5 == null) {
          stmt.c.bindNull(6);
        } else {
          stmt.c.bindLong(6, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __dateConverter.toTimestamp(value.getUser());
        if (_tmp_6 == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindLong(7, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __dateConverter.toTimestamp(value.getAdmin());
        if (_tmp_7 == null) {
          stmt.c.bindNull(8);
        } else {
          stmt.c.bindLong(8, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfUpdateClientsSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // There is no WHERE clause, so every row of synchronisation gets the new clients date. The
        // same holds for the other sync-date statements below.
        _sqlBuilder.append("update synchronisation set clients = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateEtsSyncDate = new m(__db) {
      @Override
      public String b() {
        return "update synchronisation set ets = ?";
      }
    };
    this.__preparedStmtOfUpdateCdesSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set cdes = ?");
        return _sqlBuilder.toString();
      }
    };
    // allocated and discarded; has no effect
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateMesuresSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set mesures = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateModelesSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set modeles = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateOperationsSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set operations = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateUsersSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set users = ?");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateAdminSyncDate = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("update synchronisation set ADMIN = ?");
        return _sqlBuilder.toString();
      }
    };
    // The same objects under the names that callers use
    db = __db;
    synchronisationInsertionAdapter = __insertionAdapterOfSynchronisation;
    setCdesLastSyncDateStatement = __preparedStmtOfUpdateCdesSyncDate;
    setMesuresLastSyncDateStatement = __preparedStmtOfUpdateMesuresSyncDate;
    setAdminLastSyncDateStatement = __preparedStmtOfUpdateAdminSyncDate;
    converters = __converters = __dateConverter;
  }

  // Stores mClients as milliseconds in the clients column. A null argument stores the current
  // time.
  public void updateClientsSyncDate(final Date mClients) {
    updateSyncDate(__preparedStmtOfUpdateClientsSyncDate, mClients);
  }

  // Stores mEts as milliseconds in the ets column, as updateClientsSyncDate does for clients.
  public void updateEtsSyncDate(final Date mEts) {
    updateSyncDate(__preparedStmtOfUpdateEtsSyncDate, mEts);
  }

  // Runs one of the sync-date statements above with date bound as milliseconds.
  public void updateSyncDate(final m statement, final Date date) {
    __db.b();
    // The statement is bound before execution and passed back to the same prepared-statement
    // holder in finally, so that happens even if execution throws.
    final f_2 _stmt = statement.a();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _stmt.c.bindNull(_argIndex);
    } else {
      _stmt.c.bindLong(_argIndex, _tmp);
    }
    __db.c();
    try {
      _stmt.b();
      __db.l();
    } finally {
      __db.g();
      statement.c(_stmt);
    }
  }
}
// CHECKSTYLE:ON
