package app.dao;

import android.database.Cursor;

import app.phone.format.Converters;

import b.a0.a.f.f_2;
import b.y.b_2;
import b.y.c_2;
import b.y.h;
import b.y.j;
import b.y.m;

import com.galdedex.couture.models.Modele;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModeleDaoImpl extends ModeleDao {
  public final h __db;

  public final c_2<Modele> __insertionAdapterOfModele;

  public final b_2<Modele> __deletionAdapterOfModele;

  public final m __preparedStmtOfSoftDelete;

  public final m __preparedStmtOfRestoreStatus;
  public h db, database;
  public c_2<Modele> modeleInsertionAdapter;
  public m deleteStatement, __preparedStmtOfClearStatus;


  public ModeleDaoImpl(final h __db) {
    this.__db = __db;
    this.__insertionAdapterOfModele = new c_2<Modele>(__db) {
      @Override
      public String b() {
        // listeChamps is stored as the text from Converters, and a key conflict replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `Modele` (`designationModele`,`listeChamps`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void d(final f_2 stmt, final Modele value) {
        if (value.getDesignationModele() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getDesignationModele());
        }
        final String _tmp = Converters.champsToString(value.getListeChamps());
        if (_tmp == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfModele = new b_2<Modele>(__db) {
      @Override
      public String b() {
        // Hard delete keyed by designationModele. A null name compares to NULL and removes
        // nothing.
        return "DELETE FROM `Modele` WHERE `designationModele` = ?";
      }

      @Override
      public void d(final f_2 stmt, final Modele value) {
        if (value.getDesignationModele() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getDesignationModele());
        }
      }
    };
    // allocated and discarded; has no effect
    new AtomicBoolean(false);
    this.__preparedStmtOfSoftDelete = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Soft delete: the row stays in the table, but findAll stops returning it.
        _sqlBuilder.append("update modele set status='deleted' where designationModele=?");
        return _sqlBuilder.toString();
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfRestoreStatus = new m(__db) {
      @Override
      public String b() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        // Setting status back to NULL makes the row visible to findAll again.
        _sqlBuilder.append("update modele set status = null where designationModele= ?");
        return _sqlBuilder.toString();
      }
    };
    // The same objects under the names that callers use
    db = database = __db;
    modeleInsertionAdapter = __insertionAdapterOfModele;
    deleteStatement = __preparedStmtOfSoftDelete;
    __preparedStmtOfClearStatus = __preparedStmtOfRestoreStatus;
  }

  @Override
  public void insert(final Modele data) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfModele.f(data);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final Modele data) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfModele.e(data);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<Modele> findAll() {
    // A NULL status needs its own test because NULL<>'deleted' is not true. Results come back
    // sorted by designationModele in ascending order.
    final String _sql = "select * from modele where (status is null or status<>'deleted') order by designationModele asc";
    // The query has no placeholders, so the argument count is zero.
    final j _statement = j.m(_sql, 0);
    __db.b();
    final Cursor _cursor = b.y.q.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDesignationModele = b.w.m.k(_cursor, "designationModele");
      final int _cursorIndexOfListeChamps = b.w.m.k(_cursor, "listeChamps");
      final int _cursorIndexOfStatus = b.w.m.k(_cursor, "status");
      final List<Modele> _result = new ArrayList<Modele>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Modele _item;
        _item = new Modele();
        final String _tmpDesignationModele;
        _tmpDesignationModele = _cursor.getString(_cursorIndexOfDesignationModele);
        _item.setDesignationModele(_tmpDesignationModele);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfListeChamps);
        _item.setListeChamps(Converters.stringToChamps(_tmp));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when Converters.stringToChamps throws.
      _cursor.close();
      _statement.q0();
    }
  }
}
// CHECKSTYLE:ON
