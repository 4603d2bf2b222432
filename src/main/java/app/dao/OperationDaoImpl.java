package app.dao;

import b.a0.a.f.f_2;
import b.y.b_2;
import b.y.c_2;
import b.y.h;
import b.y.m;

import com.galdedex.couture.models.Operation;

import java.util.concurrent.atomic.AtomicBoolean;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationDaoImpl extends OperationDao {
  public final h __db;

  public final c_2<Operation> __insertionAdapterOfOperation;

  public final b_2<Operation> __deletionAdapterOfOperation;

  public final m __preparedStmtOfSoftDeleteAll;

  public final m __preparedStmtOfRestoreStatus;
  public h db, database;
  public c_2<Operation> operationInsertionAdapter;
  public m deleteAllStatement, __preparedStmtOfClearStatus;


  public OperationDaoImpl(final h __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperation = new c_2<Operation>(__db) {
      @Override
      public String b() {
        // Seven columns, with date first. The bind positions in d must follow this exact order.
        return "INSERT OR REPLACE INTO `Operation` (`date`,`descritption`,`id`,`idUser`,`nomUser`,`prenomUser`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void d(final f_2 stmt, final Operation value) {
        // date is bound as a number with no null branch, unlike the text columns.
        stmt.c.bindLong(1, value.getDate());
        if (value.getDescritption() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getDescritption());
        }
        if (value.getId() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getId());
        }
        if (value.getIdUser() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.getIdUser());
        }
        if (value.getNomUser() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getNomUser());
        }
        if (value.getPrenomUser() == null) {
          stmt.c.bindNull(6);
        } else {
          stmt.c.bindString(6, value.getPrenomUser());
        }
        if (value.getStatus() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfOperation = new b_2<Operation>(__db) {
      @Override
      public String b() {
        // Hard delete by id. A null id matches no row.
        return "DELETE FROM `Operation` WHERE `id` = ?";
      }

      @Override
      public void d(final f_2 stmt, final Operation value) {
        if (value.getId() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getId());
        }
      }
    };
    // allocated and discarded; has no effect
    new AtomicBoolean(false);
    this.__preparedStmtOfSoftDeleteAll = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // There is no WHERE clause, so every operation row is marked deleted.
        _sqlBuilder.append("update operation set status='deleted'");
        return _sqlBuilder.toString();
      }
    };
    this.__preparedStmtOfRestoreStatus = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Clears the status of a single operation, chosen by id.
        _sqlBuilder.append("update operation set status=null where id=?");
        return _sqlBuilder.toString();
      }
    };
    new AtomicBoolean(false);
    // The same objects under the names that callers use
    db = database = __db;
    operationInsertionAdapter = __insertionAdapterOfOperation;
    deleteAllStatement = __preparedStmtOfSoftDeleteAll;
    __preparedStmtOfClearStatus = __preparedStmtOfRestoreStatus;
  }

  @Override
  public void insert(final Operation data) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfOperation.f(data);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final Operation data) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfOperation.e(data);
      __db.l();
    } finally {
      __db.g();
    }
  }
}
// CHECKSTYLE:ON
